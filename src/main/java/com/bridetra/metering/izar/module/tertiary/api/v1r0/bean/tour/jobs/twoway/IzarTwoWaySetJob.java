/*
 * Abstract base that makes subclasses report the TWO_WAY_SET intention; the clock-sync jobs build
 * on it.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;

public abstract class IzarTwoWaySetJob extends IzarTourJob {

    @Override
    public JobIntention getJobIntention() {
        return JobIntention.TWO_WAY_SET;
    }

}
