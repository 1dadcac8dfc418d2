/*
 * Binds one Transform element of XML Signature, with a mandatory Algorithm attribute and an
 * optional XPath child held as text. It is the entry type of both TransformsType lists, the
 * xmldsig one and the xmlenc one.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Algorithm"}, elements = {"XPath"})
public class TransformType
{
    // Required, so a Transform without an Algorithm attribute fails to read.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    // Optional, so a null value leaves out the XPath element when written; the expression text is
    // stored without being evaluated.
    @Element(name = "XPath", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String xPath;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getAlgorithm()
    {
        return algorithm;
    }

    public String getXPath()
    {
        return xPath;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setAlgorithm(final String algorithm)
    {
        this.algorithm = algorithm;
    }

    public void setXPath(final String xpath)
    {
        this.xPath = xpath;
    }
}
