package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * PGP key reference. PGPKeyID is required, so reading fails without it and writing fails while it
 * is null. PGPKeyPacket may be absent.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"PGPKeyID", "PGPKeyPacket"})
@Root(name = "PGPDataType")
public class PGPDataType {
	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyID;
	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyPacket;

	// No-argument constructor for reflective creation by Simple XML.
	public PGPDataType() {
		// empty
	}

	/**
	 * Gets the value of the pgpKeyID property.
	 */
	public String getPgpKeyID() {
		return pgpKeyID;
	}

	/**
	 * Gets the value of the pgpKeyPacket property.
	 */
	public String getPgpKeyPacket() {
		return pgpKeyPacket;
	}

	/**
	 * Sets the value of the pgpKeyID property.
	 */
	public void setPgpKeyID(final String value) {
		this.pgpKeyID = value;
	}

	/**
	 * Sets the value of the pgpKeyPacket property.
	 */
	public void setPgpKeyPacket(final String value) {
		this.pgpKeyPacket = value;
	}
}
