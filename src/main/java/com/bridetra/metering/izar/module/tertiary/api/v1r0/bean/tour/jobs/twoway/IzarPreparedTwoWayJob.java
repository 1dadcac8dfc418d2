/*
 * Base for prepared two-way jobs: its only added behavior is reporting the TWO_WAY_PREPARED
 * intention, which each subclass here inherits without overriding.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;

/**
 * Marker class for prepared two way jobs
 */
public class IzarPreparedTwoWayJob extends IzarTourJob {


    @Override
    public JobIntention getJobIntention() {
        return JobIntention.TWO_WAY_PREPARED;
    }
}
