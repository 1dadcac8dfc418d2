/*
 * Binds the XML Encryption ReferenceList element with two optional children, DataReference and
 * KeyReference, each mapped to the xmldsig ReferenceType. At most one of each is held, and when
 * written DataReference comes first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ReferenceList")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"DataReference", "KeyReference"})
public class ReferenceList
{
    // Optional, so null leaves out the DataReference element. The element name sits in the XML
    // Encryption namespace, while its content is read with the structure of the xmldsig
    // ReferenceType.
    @Element(name = "DataReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceType dataReference;

    // Same mapping as dataReference, but for the KeyReference child; the two are independent, so
    // either, both or neither may be set.
    @Element(name = "KeyReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceType keyReference;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public ReferenceType getDataReference()
    {
        return dataReference;
    }

    public ReferenceType getKeyReference()
    {
        return keyReference;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setDataReference(final ReferenceType dataReference)
    {
        this.dataReference = dataReference;
    }

    public void setKeyReference(final ReferenceType keyReference)
    {
        this.keyReference = keyReference;
    }
}
