/*
 * Maps the element naming the signature algorithm inside SignedInfoType, together with an optional
 * HMACOutputLength child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureMethodType")
@Order(attributes = {
        "Algorithm"
}, elements = {"HMACOutputLength"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignatureMethodType {
    // Required attribute: reading fails without Algorithm, and writing fails while it is null.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;
    // Held as a String, so the length is never parsed or range-checked here; any text, including
    // non-digits, is read and written as it is.
    @Element(name = "HMACOutputLength", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String hmacOutputLength;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getHmacOutputLength() {
        return hmacOutputLength;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    public void setHmacOutputLength(String value) {
        this.hmacOutputLength = value;
    }

}
