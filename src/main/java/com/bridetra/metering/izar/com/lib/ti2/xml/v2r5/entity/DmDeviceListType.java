/*
 * Enumerates the five list kinds a DmDeviceList names in its dLType attribute, written as the
 * constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceListType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmDeviceListType {

	ALL, CONFIG, INSTALL, ALARM, ERROR;
}
