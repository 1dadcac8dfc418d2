/*
 * Enumerates the two log range choices, ALL and RANGE.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public enum LogRange {
    ALL,
    RANGE;
}
