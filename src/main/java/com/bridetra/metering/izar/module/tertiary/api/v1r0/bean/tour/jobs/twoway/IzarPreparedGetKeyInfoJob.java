/*
 * Prepared two-way job tagged with the GET_KEY_INFO description name at construction.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedGetKeyInfoJob extends IzarPreparedTwoWayJob {

    public IzarPreparedGetKeyInfoJob() {
        setDescription(TwoWayJobDescription.GET_KEY_INFO.name());
    }
}
