/*
 * Two-valued enum mapped to XML by constant name; renaming MBR35 or MBR36 breaks existing
 * documents.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMbrMode", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrMode {
	MBR35,
	MBR36;
}
