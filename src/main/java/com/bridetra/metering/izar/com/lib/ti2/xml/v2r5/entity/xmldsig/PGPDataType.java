/*
 * Holds the PGP key identifier and the optional key packet of an XML Signature PGP data element as
 * raw strings. The key ID is required, so reading fails without it and writing fails while it is
 * null. The packet may be absent, in which case it is left null on read or omitted on write.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PGPDataType")
@Order(
		elements = {"PGPKeyID", "PGPKeyPacket"}, 
		attributes = {})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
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
    
    public void setPgpKeyID(String pgpKeyID) {
      this.pgpKeyID = pgpKeyID;
    }
    
    public void setPgpKeyPacket(String pgpKeyPacket) {
      this.pgpKeyPacket = pgpKeyPacket;
    }

}
