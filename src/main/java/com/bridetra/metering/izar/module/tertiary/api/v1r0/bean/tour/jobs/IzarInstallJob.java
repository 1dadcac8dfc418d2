/*
 * A parameterless tour job, marked as an install task by returning the INSTALL job intention.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

public final class IzarInstallJob extends IzarTourJob {

    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.INSTALL;
    }

}
