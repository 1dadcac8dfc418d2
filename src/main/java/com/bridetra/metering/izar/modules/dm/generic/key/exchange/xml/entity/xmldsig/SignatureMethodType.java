/*
 * Names the signature algorithm through a required Algorithm attribute, with an optional
 * HMACOutputLength child; SignedInfoType embeds it as its SignatureMethod child.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"HMACOutputLength"}, attributes = {"Algorithm"})
public class SignatureMethodType {

    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    // Kept as a String, so no number is parsed or range-checked here; callers must convert it
    // themselves and handle null when the element is absent.
    @Element(name="HMACOutputLength", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String hmacOutputLength;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getHmacOutputLength() {
        return hmacOutputLength;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setHmacOutputLength(String hmacOutputLength) {
        this.hmacOutputLength = hmacOutputLength;
    }
}
