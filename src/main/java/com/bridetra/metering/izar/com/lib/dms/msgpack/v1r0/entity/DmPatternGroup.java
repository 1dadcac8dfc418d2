package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Pattern group values, serialized by constant name: NORMAL, REPETITION and LOW_DELAY.
 */
@Root(name = "DmPatternGroup")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmPatternGroup {
NORMAL,
REPETITION,
LOW_DELAY;
}
