/*
 * Three profile types exchanged by constant name; the mixed-case spelling, as in Incremental, is
 * the exact XML text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmProfileType")
public enum DmProfileType {
    Incremental, Full, Snapshot
}
