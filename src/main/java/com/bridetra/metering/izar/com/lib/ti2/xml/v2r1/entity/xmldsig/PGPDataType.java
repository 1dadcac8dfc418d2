/*
 * Maps PGP key data for KeyInfoType, keeping both the key ID and the key packet as unparsed
 * element text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PGPDataType")
@Order(attributes = {}, elements = {
        "PGPKeyID",
        "PGPKeyPacket"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class PGPDataType {
    // The key ID is required: reading fails when PGPKeyID is absent, and writing fails while this
    // field is null, even if a key packet is set.
    @Element(name = "PGPKeyID", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String pgpKeyID;
    // Optional; when present it is written after the key ID because of the @Order list.
    @Element(name = "PGPKeyPacket", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String pgpKeyPacket;

    public String getPgpKeyID() {
        return pgpKeyID;
    }

    public String getPgpKeyPacket() {
        return pgpKeyPacket;
    }

    public void setPgpKeyID(String value) {
        this.pgpKeyID = value;
    }

    public void setPgpKeyPacket(String value) {
        this.pgpKeyPacket = value;
    }

}
