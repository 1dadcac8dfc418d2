/*
 * Carries PGP key data as two text values in the xmldsig namespace: the ID element must be
 * present, while the packet may be missing and then reads as null.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PGPDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={},elements={
		"PGPKeyID",
		"PGPKeyPacket"
})
public class PGPDataType {

	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyID;

	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyPacket;

	public String getPgpKeyID() {
		return pgpKeyID;
	}

	public String getPgpKeyPacket() {
		return pgpKeyPacket;
	}

	// Setting the ID to null makes writing fail, since its element is required.
	public void setPgpKeyID(String pgpKeyID) {
		this.pgpKeyID = pgpKeyID;
	}

	public void setPgpKeyPacket(String pgpKeyPacket) {
		this.pgpKeyPacket = pgpKeyPacket;
	}
}
