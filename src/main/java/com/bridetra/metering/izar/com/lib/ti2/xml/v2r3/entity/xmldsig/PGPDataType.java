/*
 * Maps the PGP key data of a KeyInfo: a required key identifier and an optional key packet, both
 * kept as the raw element text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {  }, elements = { "PGPKeyID", "PGPKeyPacket" })
@Root(name = "PGPDataType")
public class PGPDataType {

    // Required, so reading fails when PGPKeyID is missing, and writing with it null is rejected.
    @Element(name = "PGPKeyID", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String pgpKeyID;
    @Element(name = "PGPKeyPacket", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String pgpKeyPacket;

    public String getPgpKeyID() {
        return pgpKeyID;
    }

    // May return null, since PGPKeyPacket is optional.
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
