/*
 * Enumerates the four actions a message can name. The constant names are the text written to and
 * parsed from the XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmAction")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmAction {
	GENERATE_KEY, TDP_IMPORT, MDP_IMPORT, REGISTERED
}
