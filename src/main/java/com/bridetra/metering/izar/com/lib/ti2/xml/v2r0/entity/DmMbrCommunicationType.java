/*
 * Two communication types, CONCENTRATOR and METER, serialized by constant name, with ordinals 0
 * and 1.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Enum DmMbrCommunicationType
 */
@Root(name = "DmMbrCommunicationType")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmMbrCommunicationType {

    CONCENTRATOR,
    METER,

}
