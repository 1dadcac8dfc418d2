package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Constants are matched by name in the XML text, so renaming one changes what is accepted.
 */
@Root(name = "DmDeviceStatusCode")
@Namespace(reference = "http://www.vendor.example/")
public enum DmDeviceStatusCode {

	/**
	 * Status OK
	 */
	OK,

	/**
	 * WAN connected
	 */
	WAN_CONNECTED,

	/**
	 * WAN data tranfer
	 */
	WAN_DATA_TRANSFER,

	/**
	 * Alarm exists
	 */
	ALARM,

	/**
	 * Error exsists
	 */
	ERROR

}
