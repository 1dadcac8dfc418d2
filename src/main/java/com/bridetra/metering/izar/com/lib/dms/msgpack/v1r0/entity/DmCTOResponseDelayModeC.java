/*
 * Response delay settings for mode C, mapped to XML by constant name: COPY, SLOW, FAST.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Response delay mode C
*/
@Namespace(reference="http://www.vendor.example/")
@Root(name="DmCTOResponseDelayModeC")
public enum DmCTOResponseDelayModeC {
    COPY,
    SLOW,
    FAST
}
