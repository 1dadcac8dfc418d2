package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Java class for DmDeviceStatusCode.
 * <pre>
 * 	&lt;simpleType name="DmDeviceStatusCode"&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *       &lt;enumeration value="OK" /&gt;
 *       &lt;enumeration value="WAN_CONNECTED" /&gt;
 *       &lt;enumeration value="WAN_DATA_TRANSFER" /&gt;
 *       &lt;enumeration value="ALARM" /&gt;
 *       &lt;enumeration value="ERROR" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/simpleType&gt;
 * </pre>
 * 
 */
@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmDeviceStatusCode")
public enum DmDeviceStatusCode {
	/**
	 * The constant names are the exact values written to and read from XML, so renaming one breaks
	 * documents that carry the old name.
	 */
	OK, WAN_CONNECTED, WAN_DATA_TRANSFER, ALARM, ERROR
}
