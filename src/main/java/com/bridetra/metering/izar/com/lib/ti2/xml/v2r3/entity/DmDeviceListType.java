/*
 * Lists five device-list kinds. Simple XML reads and writes each constant by its exact name, so
 * renaming one changes which values are accepted.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Device list type.
 *
 */
@Root(name = "DmDeviceListType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmDeviceListType {
	ALL,
	CONFIG,
	INSTALL,
	ALARM,
	ERROR,
}
