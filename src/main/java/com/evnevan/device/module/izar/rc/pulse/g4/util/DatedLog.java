/*
 * Holds one received log entry: its arrival time, its absolute index and its increment. Lombok
 * @Data generates the accessors, equals, hashCode and toString.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;

import lombok.Data;

/**
 * Container for registering reception of log-data with date
 *
 */
@Data
public class DatedLog {
    private DateTimePoint dateTime;
    private long absoluteIndex;
    private long increment;

    public DatedLog(DateTimePoint dateTime, long absoluteIndex, long increment) {
	this.dateTime = dateTime;
	this.absoluteIndex = absoluteIndex;
	this.increment = increment;
    }
}
