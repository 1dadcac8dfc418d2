/*
 * Holds a DSA public key value for reading from or writing to XML with Simple, as one String per
 * child element in the xmldsig namespace. Values are kept exactly as the element text; nothing
 * here decodes or validates them. The @Order list fixes the output sequence as P, Q, G, Y, J,
 * Seed, PgenCounter. The fields below are declared in a different order, and that order has no
 * effect on output.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DSAKeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"P","Q","G","Y","J","Seed","PgenCounter"}, attributes = {})
public class DSAKeyValueType {

    // Only Y is required. P, Q, G, J, Seed and PgenCounter are optional and stay null when absent.
    @Element(name="G", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String g;

    @Element(name="J", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String j;

    @Element(name="P", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String p;

    @Element(name="PgenCounter", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String pgenCounter;

    @Element(name="Q", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String q;

    @Element(name="Seed", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String seed;

    // Reading a DSAKeyValue without a Y child fails in Simple, so code that builds one for output
    // should set Y before serializing.
    @Element(name="Y", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String y;

    // Getters return the stored text unchanged, or null when the element was absent.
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

    public void setG(String g) {
        this.g = g;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPgenCounter(String pgenCounter) {
        this.pgenCounter = pgenCounter;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setY(String y) {
        this.y = y;
    }
}
