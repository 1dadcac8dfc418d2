package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Root;

/**
 * One entries element of a profile. Nothing in the library reads its content, so none is mapped;
 * reading is not strict, so an entry with any content is accepted.
 */
@Root(name = "DmProfileEntry", strict = false)
public class DmProfileEntry {
}
