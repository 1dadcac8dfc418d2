/*
 * Enumerates the three reception value kinds SNR, RSSI and RECEPTIONLEVEL, read and written by
 * exact constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * DmReceptionValueType
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReceptionValueType")
public enum DmReceptionValueType
{

	SNR,

	RSSI,

	RECEPTIONLEVEL
}
