/*
 * Three profile kinds, read from and written to XML by constant name, so their mixed-case spelling
 * is part of the XML format.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmProfileType")
public enum DmProfileType {
    Incremental, Full, Snapshot;
}
