/*
 * Two-way get job tagged with the READ_CONFIGURATION description name at construction.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarReadConfigurationJob extends IzarTwoWayGetJob {

    public IzarReadConfigurationJob() {
        setDescription(TwoWayJobDescription.READ_CONFIGURATION.name());
    }
}
