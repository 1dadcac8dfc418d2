/*
 * Maps SPKI key data as one required SPKISexp element, kept as unparsed text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SPKIDataType")
@Order(attributes = {}, elements = {
        "SPKISexp"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SPKIDataType {
    // Required: reading fails when SPKISexp is absent, and writing fails while this field is null.
    // The field holds a single value, not a list.
    @Element(name = "SPKISexp", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String spkiSexp;

    public String getSpkiSexp() {
        return spkiSexp;
    }

    public void setSpkiSexp(String value) {
        this.spkiSexp = value;
    }

}
