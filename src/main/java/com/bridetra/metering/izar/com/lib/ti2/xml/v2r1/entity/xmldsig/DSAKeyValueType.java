/*
 * Holds a DSA key value that Simple XML reads from and writes to XML, keeping each parameter as
 * the raw text of its element with no decoding or number parsing here. The @Order list, not the
 * order in which the fields are declared, fixes the output sequence P, Q, G, Y, J, Seed,
 * PgenCounter. The class does no checks between fields, so any combination of the optional
 * parameters is accepted as read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DSAKeyValueType")
@Order(attributes = {}, elements = {
        "P",
        "Q",
        "G",
        "Y",
        "J",
        "Seed",
        "PgenCounter"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class DSAKeyValueType {
    // Only Y is required. Reading fails if it is missing, and
    // writing fails while it is null. All other elements may stay null.
    @Element(name = "P", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String p;
    // Each element repeats the XML Signature namespace on the field as well as on the class, so
    // the child is qualified the same way as its parent.
    @Element(name = "Q", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String q;
    @Element(name = "G", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String g;
    @Element(name = "Y", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String y;
    @Element(name = "J", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String j;
    // Seed and PgenCounter are each optional here, so Simple XML reads or writes either one alone
    // without complaint.
    @Element(name = "Seed", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String seed;
    @Element(name = "PgenCounter", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String pgenCounter;

    public String getG() {
        return g;
    }

    public String getJ() {
        return j;
    }

    public String getP() {
        return p;
    }

    public String getPgenCounter() {
        return pgenCounter;
    }

    public String getQ() {
        return q;
    }

    public String getSeed() {
        return seed;
    }

    public String getY() {
        return y;
    }

    // Setters only store the reference; nothing is trimmed or validated until Simple XML writes
    // the object.
    public void setG(String value) {
        this.g = value;
    }

    public void setJ(String value) {
        this.j = value;
    }

    public void setP(String value) {
        this.p = value;
    }

    public void setPgenCounter(String value) {
        this.pgenCounter = value;
    }

    public void setQ(String value) {
        this.q = value;
    }

    public void setSeed(String value) {
        this.seed = value;
    }

    public void setY(String value) {
        this.y = value;
    }

}
