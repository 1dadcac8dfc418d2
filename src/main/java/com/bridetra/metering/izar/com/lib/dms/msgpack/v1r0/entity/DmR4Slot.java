package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Slot values, UNDEF or one of three numbered slots, serialized by constant name.
 */
@Root(name = "DmR4Slot")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmR4Slot {
UNDEF,
SLOT_1,
SLOT_2,
SLOT_3;
}
