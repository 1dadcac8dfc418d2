/*
 * A tour job that carries one SpecificAlarm, fixed at construction, and reports the
 * REQUEST_DEDICATED_ALARM_DETAILS intention.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

public final class IzarRequestDedicatedAlarmDetailsJob extends IzarTourJob {

    public static final String ALARM = "alarm";

    /**
     * Set once in the constructor and never changed; it is stored exactly as passed, so it may be
     * null.
     */
    private final SpecificAlarm dedicatedAlarm;

    public IzarRequestDedicatedAlarmDetailsJob(final SpecificAlarm dedicatedAlarm) {
        super();
        this.dedicatedAlarm = dedicatedAlarm;
    }

    public final SpecificAlarm getDedicatedAlarm() {
        return this.dedicatedAlarm;
    }

    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.REQUEST_DEDICATED_ALARM_DETAILS;
    }

}
