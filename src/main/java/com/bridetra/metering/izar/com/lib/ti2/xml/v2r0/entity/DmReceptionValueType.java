/*
 * Three reception measurement kinds, read from and written to XML by exact constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReceptionValueType")
public enum DmReceptionValueType {
    SNR, RSSI, RECEPTIONLEVEL;
}
