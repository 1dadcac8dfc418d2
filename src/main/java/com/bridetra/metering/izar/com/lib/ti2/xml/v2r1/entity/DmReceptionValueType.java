/*
 * Three reception value kinds; Simple XML uses the constant names, in this exact uppercase, as XML
 * text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmReceptionValueType")
public enum DmReceptionValueType {
    SNR, RSSI, RECEPTIONLEVEL;
}
