/*
 * Binds an XML Encryption CipherReference element: a required URI attribute that locates the
 * cipher data, and optional Transforms to apply to it. The Transforms type is the xmlenc
 * TransformsType from the same package, whose entries are xmldsig Transform elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CipherReferenceType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {"URI"}, elements = {"Transforms"})
public class CipherReferenceType
{
    // Optional, so a null value writes no Transforms element.
    @Element(name = "Transforms", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private TransformsType transforms;

    // Required, so a CipherReference without a URI attribute fails to read; the text is stored
    // without being resolved.
    @Attribute(name = "URI", required = true)
    private String uri;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public TransformsType getTransforms()
    {
        return transforms;
    }

    public String getUri()
    {
        return uri;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setTransforms(final TransformsType transforms)
    {
        this.transforms = transforms;
    }

    public void setUri(final String uri)
    {
        this.uri = uri;
    }
}
