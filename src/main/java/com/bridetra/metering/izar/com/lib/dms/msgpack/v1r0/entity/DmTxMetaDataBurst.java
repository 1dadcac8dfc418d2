/*
 * Empty XML element type for burst transmit meta-data; it carries no attributes or children.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaDataBurst")
@Namespace(reference = "http://www.bridetra-metering.com/")

public class DmTxMetaDataBurst {
    public DmTxMetaDataBurst () {

    }
}
