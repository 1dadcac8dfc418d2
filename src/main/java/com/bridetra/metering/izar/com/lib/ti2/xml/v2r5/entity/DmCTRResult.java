/*
 * Enumerates the result codes a command result can report, from NO_ERROR through several error and
 * limit cases, with values written by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmCTRResult")
public enum DmCTRResult {

	NO_ERROR,
	SPECIFIC_ERROR,
	UNSPECIFIC_ERROR,
	NOT_FINISHED_YET,
	ABORTED_BY_USER,
	PARSING_OF_COMMAND_FAILED,
	LIFETIME_EXCEEDED,
	FRAME_LOG_LIMIT_EXCEEDED,
	FRAME_LOG_MEMORY_POOL_EMPTY,
	COLLIDING_DEVICE_ADDRESS,
	CTO_MEMORY_POOL_EMPTY
}
