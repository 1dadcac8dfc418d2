/*
 * Two repetition values, FRESH and SUBSEQUENT, exchanged in XML by their constant names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmRepetition")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRepetition {
	FRESH, SUBSEQUENT;
}
