package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

/** Intervals of due date values. */
public enum DueDateInterval {
	/** Interval is "daily". */
	DAILY,
	/** Interval is "monthly". */
	MONTHLY,
	/** Interval is "yearly". */
	YEARLY;
}
