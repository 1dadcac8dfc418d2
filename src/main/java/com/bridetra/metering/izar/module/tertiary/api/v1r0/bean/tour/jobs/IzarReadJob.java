package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

/**
 * Read job with intention READ. Permission for the basic alarm detail request is false until it is
 * set explicitly.
 */
public final class IzarReadJob extends IzarTourJob {

    /**
     * Should the device perform a basic alarm detail request.
     */
    public static final String ALLOW_ALARM_DETAILS = "ALLOW_ALARM_DETAILS";

    /**
     * Indicates the alarm detail request permission.
     */
    private boolean allowBasicAlarmDetails;

    /**
     * Returns permission for basic alarm detail request.
     *
     * @return Permission. True if permitted, false otherwise.
     */
    public final boolean isAllowBasicAlarmDetails() {
        return allowBasicAlarmDetails;
    }

    /**
     * Sets permission for basic alarm detail request.
     *
     * @param allowBasicAlarmDetails
     *            True, if required.
     */
    public final void setAllowBasicAlarmDetails(final boolean allowBasicAlarmDetails) {
        // This is the only mutable state of this job.
        this.allowBasicAlarmDetails = allowBasicAlarmDetails;
    }

    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.READ;
    }

} // class IzarReadJob
