/*
 * Two direction values, RX and TX, read and written by their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDirection")
@Namespace(reference = "http://www.vendor.example/")
public enum DmDirection {

	RX, TX
}
