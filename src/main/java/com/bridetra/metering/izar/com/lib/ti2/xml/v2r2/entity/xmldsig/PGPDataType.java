/*
 * Maps xmldsig PGPData to a required key identifier and an optional key packet, both held as
 * undecoded strings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "PGPDataType")
@Order(attributes = {}, elements = { "PGPKeyID", "PGPKeyPacket" })
public class PGPDataType {
	
	// Required, so reading fails without PGPKeyID, and a PGPData carrying only a key packet does
	// not map to this class.
	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String pgpKeyID;

	// Optional; stays null when absent.
	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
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
