/*
 * Maps a DmTxMetaDataTC element with a single optional type attribute holding a
 * DmRadioModeSelector constant, so an instance read from XML may hold nothing but null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaDataTC")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "type" })
public class DmTxMetaDataTC {

	@Attribute(name = "type", required = false)
	private DmRadioModeSelector type;

	public DmRadioModeSelector getType() {
		return type;
	}

	public void setType(final DmRadioModeSelector value) {
		type = value;
	}

}
