/*
 * Two radio mode selector values, C2 and L1, exchanged in XML by constant name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioModeSelector")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRadioModeSelector {
	C2, L1;
}
