/*
 * Abstract base that makes subclasses report the TWO_WAY_GET intention unless they override it;
 * each subclass shown here sets its own description.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;

public abstract class IzarTwoWayGetJob extends IzarTourJob {

    @Override
    public JobIntention getJobIntention() {
        return JobIntention.TWO_WAY_GET;
    }
}
