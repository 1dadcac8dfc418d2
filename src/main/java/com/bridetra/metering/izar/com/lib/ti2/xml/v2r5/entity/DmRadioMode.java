/*
 * Lists the radio mode values; Simple XML reads and writes each one as its constant name, so
 * renaming a constant changes the XML text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioMode")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRadioMode {
	T1, C1A, C1B, C2A, C2B, R4, R4P, L1A, L1B, L1C, L2A, L2B, L2C, OTHER;
}
