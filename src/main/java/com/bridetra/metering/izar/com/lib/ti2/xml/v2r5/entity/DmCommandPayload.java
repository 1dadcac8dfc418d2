/*
 * Maps a DmCommandPayload element: a required payload string, an optional metaData block and an
 * optional applyAPLCipher attribute. The payload text is held exactly as given; nothing here
 * encodes, checks or transforms it, and applyAPLCipher is only a stored flag.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "applyAPLCipher", elements = { "payload", "metaData" })
@Root(name = "DmCommandPayload")
public class DmCommandPayload {

	// A null here means the attribute was absent, and it is left out when writing. Callers must
	// tell that case apart from false.
	@Attribute(name = "applyAPLCipher", required = false)
	private Boolean applyAPLCipher;
	// metaData is optional: it is null when absent and omitted from the output when null.
	@Element(name = "metaData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues metaData;
	// This element is required: a document without payload fails to parse, and writing with a null
	// payload fails.
	@Element(name = "payload", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String payload;

	public Boolean getApplyAPLCipher() {
		return applyAPLCipher;
	}

	public DmTaggedValues getMetaData() {
		return metaData;
	}

	public String getPayload() {
		return payload;
	}

	public void setApplyAPLCipher(Boolean applyAPLCipher) {
		this.applyAPLCipher = applyAPLCipher;
	}

	public void setMetaData(DmTaggedValues metaData) {
		this.metaData = metaData;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

}
