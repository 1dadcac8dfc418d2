/*
 * Binds the Transforms element used inside an XML Encryption CipherReference. The wrapper sits in
 * the XML Encryption namespace, while its Transform entries use the XML Signature namespace and
 * the xmldsig TransformType. The getter creates the list on first use.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmlenc;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"Transform"})
public class TransformsType
{
    // Inline and required: entries appear as repeated Transform elements in the XML Signature
    // namespace, and reading a Transforms element with none fails.
    @ElementList(entry = "Transform", inline = true, name = "Transform", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public List<TransformType> getTransform()
    {
        // Creates and keeps an empty list when unset, so the result is never null and additions
        // are serialized.
        if(this.transform == null)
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
        // Keeps the caller's reference; null is replaced by a new empty list on the next
        // getTransform call.
        this.transform = transform;
    }
}
