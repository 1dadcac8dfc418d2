package com.bridetra.metering.izar.module.internal.protocol.mbus;

/**
 * Enumeration of known header types.
 * 
 * none...no header
 * short...short header
 * long...long header
 */

public enum EnumHeaderType {
	/**
	 * Header kind of a frame; NONE means no header is present.
	 */
	NONE,
	SHORT,
	LONG
}
