/*
 * Lists the four states a command status report or status response can report.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmCTOStatus")
public enum DmCTOStatus {

	UNKNOWN,
	PENDING,
	ACTIVE,
	HANDSHAKE
}
