/*
 * Status codes a DmDeviceStatus code element may carry; Simple XML reads and writes them by their
 * constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceStatusCode")
@Namespace(reference = "http://www.vendor.example/")
public enum DmDeviceStatusCode {

	OK, WAN_CONNECTED, WAN_DATA_TRANSFER, ALARM, ERROR
}
