/*
 * Carries PGP key data as two text children for Simple XML mapping: a required key identifier
 * followed by an optional key packet.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "PGPDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"PGPKeyID","PGPKeyPacket"}, attributes = {})
public class PGPDataType {

    // Simple fails to read a PGPData that lacks PGPKeyID; the text is stored without decoding.
    @Element(name="PGPKeyID", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String pgpKeyID;

    // Optional, and null when absent; @Order places it after PGPKeyID on write.
    @Element(name="PGPKeyPacket", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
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
