/*
 * Five priority levels, A through D, then NO_PRIORITY, in declaration order.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus;

public enum Priority {

	A,
	B,
	C,
	D,
	NO_PRIORITY,
	
}
