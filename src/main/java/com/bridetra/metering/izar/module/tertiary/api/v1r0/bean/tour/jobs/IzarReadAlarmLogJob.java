/*
 * A field-free tour job that identifies itself by returning the READ_ALARM_LOG job intention
 * constant.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

public final class IzarReadAlarmLogJob extends IzarTourJob {

    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.READ_ALARM_LOG;
    }

}
