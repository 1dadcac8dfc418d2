/*
 * Names the three transmit variants a DmTxInfo can be tagged with.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTxInfoId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTxInfoId {
    C,
    ETSI_V2,
    LORA
}
