/*
 * Two-valued enum converted by constant name, so renaming a constant changes the XML it reads and
 * writes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMbrCommunicationType", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrCommunicationType {
	CONCENTRATOR,
	METER;
}
