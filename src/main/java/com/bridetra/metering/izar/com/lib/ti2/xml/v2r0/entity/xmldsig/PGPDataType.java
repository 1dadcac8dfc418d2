/*
 * Maps an XML Signature PGPData element as two text children: PGPKeyID, which must be present for
 * reading to succeed, and an optional PGPKeyPacket. Both are kept as raw element text and are not
 * decoded here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "PGPDataType")
@Order(attributes = {}, elements = { "PGPKeyID", "PGPKeyPacket" })
public class PGPDataType {

	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyID;
	
	// Null when the element is absent, and a null packet is left out on write.
	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyPacket;

	public String getPgpKeyID() {
		return pgpKeyID;
	}

	public String getPgpKeyPacket() {
		return pgpKeyPacket;
	}

	public void setPgpKeyID(String pgpKeyID) {
		this.pgpKeyID = pgpKeyID;
	}

	public void setPgpKeyPacket(String pgpKeyPacket) {
		this.pgpKeyPacket = pgpKeyPacket;
	}	
	
	
}
