/*
 * Builds a tour job object from a task bean: the task's action selects the job subclass, then the
 * storage id, target and validity window are copied onto it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers;

import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTask;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarConfigJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarExchangeJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarInstallJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarNoneJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarReadJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.IzarUnsupportedJob;

public class TourJobsV2Rx {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private TourJobsV2Rx() {
    }

    public static IzarTourJob from(DmTask task) {
        IzarTourJob job = getBaseJob(task);

        // The storage id is stored as text through String.valueOf.
        job.setStorageId(String.valueOf(task.getStorageId()));
        // The target is mapped by constant name, so Enum.valueOf throws IllegalArgumentException
        // if the task target has no matching JobTarget constant.
        job.setJobTarget(IzarTourJob.JobTarget.valueOf(task.getTarget().name()));
        job.setValidFrom(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(task.getFrom()));
        job.setValidUntil(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(task.getTo()));
        return job;
    }

    private static IzarTourJob getBaseJob(DmTask task) {
        switch (task.getAction()) {
            case READ:
                return new IzarReadJob();
            case EXCHANGE:
                return new IzarExchangeJob();
            case CONFIG:
                return new IzarConfigJob();
            case INSTALL:
                return new IzarInstallJob();
            case NONE:
                return new IzarNoneJob();
            // Any action outside the five listed cases yields an unsupported job instead of
            // failing, and from still sets the common fields on it.
            default:
                return new IzarUnsupportedJob();
        }
    }

}
