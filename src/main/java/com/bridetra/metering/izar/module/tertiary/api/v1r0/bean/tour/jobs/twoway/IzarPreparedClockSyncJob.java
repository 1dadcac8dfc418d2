/*
 * Prepared two-way job whose only state is the CLOCK_SYNC description name.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedClockSyncJob extends IzarPreparedTwoWayJob {

    public IzarPreparedClockSyncJob() {
        setDescription(TwoWayJobDescription.CLOCK_SYNC.name());
    }
}
