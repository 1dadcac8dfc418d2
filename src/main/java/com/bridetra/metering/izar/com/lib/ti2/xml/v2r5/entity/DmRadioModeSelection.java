/*
 * Enumerates the radio mode selection choices; XML carries each by its constant name, and text
 * matching no constant fails to parse.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmRadioModeSelection")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRadioModeSelection {
	NONE, C2, L1A, L1B, L1C;
}
