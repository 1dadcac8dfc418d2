package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

/**
 * Describes the type of an alarm reset job
 */
public enum AlarmResetType {
    /**
     * Each value is set by its own subclass of IzarPreparedResetAlarmJob.
     */
    ALL,
    BY_CATEGORIES;
}
