/*
 * Maps one transform step, named by its required Algorithm attribute, with an optional XPath child
 * kept as plain text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformType")
@Order(attributes = {"Algorithm"}, elements = {"XPath"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class TransformType {
    // Reading fails without Algorithm, and writing fails while it is null.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;
    // No XPath expression is compiled or checked here; the text passes through unchanged.
    @Element(name = "XPath", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String xPath;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getXPath() {
        return xPath;
    }

    public void setAlgorithm(String value) {
        this.algorithm = value;
    }

    public void setXPath(String value) {
        this.xPath = value;
    }

}
