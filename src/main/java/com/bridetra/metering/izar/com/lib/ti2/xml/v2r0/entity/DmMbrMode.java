/*
 * Two modes, MBR35 and MBR36, serialized by constant name and carrying no further data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmMbrMode
 */
@Root(name = "DmMbrMode")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrMode {

    MBR35,
    MBR36,

}
