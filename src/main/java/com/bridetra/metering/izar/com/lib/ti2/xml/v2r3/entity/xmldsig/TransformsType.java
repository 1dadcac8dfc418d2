/*
 * Wraps the list of Transform children of an XML Signature Transforms element for Simple XML. The
 * list is inline and required, and its getter creates the list on first use so callers can append
 * TransformType entries directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"Transform"})
public class TransformsType
{
    // Inline entries are written as repeated Transform elements directly inside this element.
    // Reading one with no Transform child fails because the list is required.
    @ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public List<TransformType> getTransform()
    {
        // Replaces a null list with an empty one that is kept in the field, so the result is never
        // null and additions persist.
        if (this.transform == null)
        {
            this.transform = new ArrayList<TransformType>();
        }
        return this.transform;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setTransform(final List<TransformType> transform)
    {
        // Stores the reference as given; null is allowed and is replaced by an empty list on the
        // next getTransform call.
        this.transform = transform;
    }
}
