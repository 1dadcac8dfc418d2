/*
 * Maps an element holding a single mandatory SPKISexp child kept as raw text; reading fails
 * without it, and it must be set before writing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="SPKIDataType")
@Order(attributes={}, elements={"SPKISexp"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SPKIDataType {

    // Stored as a string, with no parsing of its contents.
    @Element(name="SPKISexp", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String spkiSexp;

    public String getSpkiSexp() {
        return spkiSexp;
    }

    public void setSpkiSexp(String spkiSexp) {
        this.spkiSexp = spkiSexp;
    }
    
}
