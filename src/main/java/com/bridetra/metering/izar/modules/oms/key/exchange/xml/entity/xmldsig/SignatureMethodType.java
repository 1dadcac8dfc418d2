/*
 * Maps the signature method element: a required Algorithm attribute naming the algorithm as a
 * string, and an optional HMACOutputLength child. Nothing here checks the algorithm value; callers
 * read and compare it themselves.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="SignatureMethodType")
@Order(attributes={"Algorithm"}, elements={"HMACOutputLength"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class SignatureMethodType {

    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    // Kept as text rather than a number, so no numeric conversion or range check happens on
    // reading; null omits the element.
    @Element(name="HMACOutputLength", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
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
