/*
 * Maps the element that names a canonicalization algorithm in the XML Signature namespace, and
 * Simple XML reads and writes its single Algorithm attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CanonicalizationMethodType")
@Order(attributes = {"Algorithm"}, elements = {})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class CanonicalizationMethodType {

    // Required, so reading fails without the attribute and writing fails while it is null.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

}
