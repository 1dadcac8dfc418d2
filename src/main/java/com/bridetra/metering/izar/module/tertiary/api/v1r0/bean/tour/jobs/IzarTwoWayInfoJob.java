/*
 * A non-final tour job with no fields, whose override returns the BIDI_INFO job intention.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

public class IzarTwoWayInfoJob extends IzarTourJob {

    @Override
    public JobIntention getJobIntention() {
        return JobIntention.BIDI_INFO;
    }

}
