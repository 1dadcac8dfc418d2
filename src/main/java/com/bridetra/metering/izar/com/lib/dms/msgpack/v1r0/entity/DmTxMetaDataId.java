/*
 * Names the four meta-data variants a DmTxMetaData can be tagged with through txMetaDataId.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaDataId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmTxMetaDataId {
    C,
    MIOTY,
    BURST,
    LORA
}
