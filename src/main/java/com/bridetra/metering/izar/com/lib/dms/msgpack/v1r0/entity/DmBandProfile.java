/*
 * Band profile values, mapped to XML by constant name: single or dual channel.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
* Band profile
*/
@Namespace(reference="http://www.vendor.example/")
@Root(name="DmBandProfile")
public enum DmBandProfile {
    SINGLE_CHANNEL,
    DUAL_CHANNEL
}
