/*
 * Holds PGP key material for KeyInfo as text: a required key id followed by an optional key
 * packet.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Minimal compatibility with xml enc and signature standards.
 */
@Root(name = "PGPDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes =
{ }, elements =
{ "PGPKeyID", "PGPKeyPacket" })
public class PGPDataType
{

	// Required, so a PGPData element without PGPKeyID fails to read.
	@Element(name = "PGPKeyID", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyID;

	// Optional; null when absent and left out on write while it is null.
	@Element(name = "PGPKeyPacket", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String pgpKeyPacket;

	public String getPgpKeyID()
	{
		return pgpKeyID;
	}

	public String getPgpKeyPacket()
	{
		return pgpKeyPacket;
	}

	public void setPgpKeyID(String pgpKeyID)
	{
		this.pgpKeyID = pgpKeyID;
	}

	public void setPgpKeyPacket(String pgpKeyPacket)
	{
		this.pgpKeyPacket = pgpKeyPacket;
	}
}
