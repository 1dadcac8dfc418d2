/*
 * Prepared two-way job tagged at construction with the METER_CONFIGURATION description name.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedMeterConfigurationJob extends IzarPreparedTwoWayJob {

    public IzarPreparedMeterConfigurationJob() {
        setDescription(TwoWayJobDescription.METER_CONFIGURATION.name());
    }
}
