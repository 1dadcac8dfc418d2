/*
 * Maps an XML Signature SignatureMethod element to a plain bean for the Simple XML framework. The
 * Algorithm attribute is mandatory, and an optional HMACOutputLength child is carried as text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SignatureMethodType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {"Algorithm"}, elements = {"HMACOutputLength"})
public class SignatureMethodType
{
    // Required, so reading an element without an Algorithm attribute fails instead of leaving this
    // field null.
    @Attribute(name = "Algorithm", required = true)
    private String algorithm;

    // Kept as a String, so the length text is stored as read and is never parsed or checked as a
    // number; null leaves the child out when written.
    @Element(name = "HMACOutputLength", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String hmacOutputLength;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getAlgorithm()
    {
        return algorithm;
    }

    public String getHmacOutputLength()
    {
        return hmacOutputLength;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setAlgorithm(final String algorithm)
    {
        this.algorithm = algorithm;
    }

    public void setHmacOutputLength(final String hmacOutputLength)
    {
        this.hmacOutputLength = hmacOutputLength;
    }
}
