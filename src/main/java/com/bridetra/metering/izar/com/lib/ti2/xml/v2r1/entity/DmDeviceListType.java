/*
 * Lists the five values accepted by the required dLType attribute of DmDeviceList, with each
 * constant name used as the attribute text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Description of the enumeration "DmDeviceListType".<br>
 */
@Root(name = "DmDeviceListType")
@Namespace(reference = "http://www.vendor.example/")
public enum DmDeviceListType {

	  ALL,

	CONFIG,

	INSTALL,
	
	ALARM,

	ERROR

}
