/*
 * Holds SPKI key data as a single required SPKISexp text child for Simple XML binding.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SPKIDataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"SPKISexp"}, attributes = {})
public class SPKIDataType {

    // Because this child is required, an SPKIData without SPKISexp fails to read; the field holds
    // only one value.
    @Element(name="SPKISexp", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String spkiSexp;

    public String getSpkiSexp() {
        return spkiSexp;
    }

    public void setSpkiSexp(String spkiSexp) {
        this.spkiSexp = spkiSexp;
    }

}
