package com.evnevan.device.module.izar.rc.pulse.util;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;

import lombok.Data;

/**
 * One log entry. Its increment is absoluteIndex minus the previous entry's index. It is zero for
 * the very first pair and for runs with no pulses.
 */
@Data
public class DatedLog {

	/**
	 * The date and time when the value was saved.
	 */
	private DateTimePoint dateTime;

	/**
	 * The absolute pulse index at the time of the log.
	 */
	private long absoluteIndex;

	/**
	 * The amount of pulses counted after the previously saved log.
	 */
	private long increment;

	public DatedLog(DateTimePoint dateTime, long absoluteIndex, long increment) {
		this.dateTime = dateTime;
		this.absoluteIndex = absoluteIndex;
		this.increment = increment;
	}
}
