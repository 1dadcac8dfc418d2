/*
 * Enumerates the kinds of device list a DmDeviceList can carry; each value is serialized by its
 * constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name="DmDeviceListType")
@Namespace(reference="http://www.bridetra-metering.com/")
@SuppressWarnings("all")
public enum DmDeviceListType
{
	ALL,
	CONFIG,
	INSTALL,
	ALARM,
	ERROR
}
