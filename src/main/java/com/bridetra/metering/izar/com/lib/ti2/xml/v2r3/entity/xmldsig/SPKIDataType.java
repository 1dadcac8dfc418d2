/*
 * Maps SPKI key data as a single required SPKISexp child, kept as the raw element text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {  }, elements = { "SPKISexp" })
@Root(name = "SPKIDataType")
public class SPKIDataType {

    // Required, so reading fails if SPKISexp is missing, and writing with it null is rejected.
    @Element(name = "SPKISexp", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String spkiSexp;

    public String getSpkiSexp() {
        return spkiSexp;
    }

    public void setSpkiSexp(String spkiSexp) {
        this.spkiSexp = spkiSexp;
    }
}
