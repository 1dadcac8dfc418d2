/*
 * Maps a digest-method element to an object that holds just its Algorithm attribute; ReferenceType
 * embeds it as its required DigestMethod child.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DigestMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {}, attributes = {"Algorithm"})
public class DigestMethodType {

    // This attribute is required, so Simple fails to read an element without it; the algorithm
    // text is not interpreted here.
    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

}
