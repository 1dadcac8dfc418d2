/*
 * Response delay mode values COPY, SLOW, FAST, EXTENDED and RELAXED, carried in XML by name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmResponseDelayMode")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmResponseDelayMode {
	COPY, SLOW, FAST, EXTENDED, RELAXED;
}
