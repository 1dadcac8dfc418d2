/*
 * Lists the identifiers that DmRxMetaData carries in its required rxMetaDataId element, one
 * constant for each of its optional children.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmRxMetaDataId")
@Namespace(reference = "http://www.bridetra-metering.com/")
public enum DmRxMetaDataId {

	T, C, R4, MIOTY, BURST, LORA
}
