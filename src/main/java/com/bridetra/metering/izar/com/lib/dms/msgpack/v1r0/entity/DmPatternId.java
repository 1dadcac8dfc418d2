package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Two pattern identifiers used as the required patternId of DmPattern, serialized by constant
 * name.
 */
@Root(name = "DmPatternId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmPatternId {
ETSI_CRCS,
MAC_CRC;
}
