package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

/**
 * Describes the basic type of a clock sync job
 */
public enum ClockSyncType {
    /**
     * IzarAbsoluteClockSyncJob passes ABSOLUTE to its superclass constructor.
     */
    ABSOLUTE,
    RELATIVE
}
