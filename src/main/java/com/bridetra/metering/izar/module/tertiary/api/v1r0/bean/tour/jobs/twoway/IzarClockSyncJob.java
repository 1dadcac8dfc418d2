/*
 * Base for clock-sync set jobs: it keeps the sync type passed in by a subclass and tags every
 * instance with the CLOCK_SYNC description name.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public abstract class IzarClockSyncJob extends IzarTwoWaySetJob {

    public static final String CLOCK_SYNC_TYPE = "clockSyncType";

    private final ClockSyncType clockSyncType;

    public IzarClockSyncJob(ClockSyncType clockSyncType) {
        this.clockSyncType = clockSyncType;
        setDescription(TwoWayJobDescription.CLOCK_SYNC.name());
    }

    public ClockSyncType getClockSyncType() {
        return clockSyncType;
    }
}
