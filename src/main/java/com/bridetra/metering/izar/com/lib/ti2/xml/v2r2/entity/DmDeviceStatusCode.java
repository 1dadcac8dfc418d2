/*
 * Enumerates the status codes a device status can carry; Simple XML reads and writes each constant
 * by its exact name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Craft status information of any device.
 *
 */

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmDeviceStatusCode")
public enum DmDeviceStatusCode {

	OK, WAN_CONNECTED, WAN_DATA_TRANSFER, ALARM, ERROR

	;

}
