/*
 * One transform step, named by a required Algorithm attribute and optionally carrying an XPath
 * expression; TransformsType holds a list of these.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"XPath"}, attributes = {"Algorithm"})
public class TransformType {

    // Reading fails without Algorithm; the value is not matched against any list of known
    // algorithms.
    @Attribute(name="Algorithm", required=true)
    private String algorithm;

    // The XPath text is stored without being evaluated, and it is null when the element is absent.
    @Element(name="XPath", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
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
