/*
 * Maps one transform step: a required Algorithm attribute and an optional XPath child, both plain
 * strings. TransformsType holds a list of these, and both reference and retrieval method elements
 * point to that list.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="TransformType")
@Order(attributes={"Algorithm"}, elements={"XPath"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class TransformType {

    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    // Null omits the XPath element; the expression text is stored without evaluation.
    @Element(name="XPath", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String xPath;

    public String getAlgorithm() {
        return algorithm;
    }

    public String getXPath() {
        return xPath;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setXPath(String xPath) {
        this.xPath = xPath;
    }
    
}
