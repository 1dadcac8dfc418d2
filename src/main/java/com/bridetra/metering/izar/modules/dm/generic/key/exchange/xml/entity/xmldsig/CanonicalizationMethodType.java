/*
 * Maps a canonicalization-method element of the xmldsig namespace to a Java object for the Simple
 * XML framework, carrying only its Algorithm attribute.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CanonicalizationMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {}, attributes = {"Algorithm"})
public class CanonicalizationMethodType {

    // This attribute is required, so Simple fails to read an element without Algorithm; the value
    // is kept as raw text and is not checked.
    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

}
