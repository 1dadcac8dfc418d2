/*
 * Log kinds for log jobs; HISTORY_LOG is the only constant.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public enum LogType {
    HISTORY_LOG;
}
