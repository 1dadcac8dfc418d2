/*
 * Holds the ordered list of transform steps that ReferenceType and RetrievalMethodType attach as a
 * Transforms element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Order(attributes = {}, elements = {"Transform"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class TransformsType {
    // Inline list: each TransformType is a Transform child directly under Transforms, kept in list
    // order.
    @ElementList(inline = true, entry = "Transform", name = "Transform", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    // Creates the list on the first call when it is null, so callers can add steps straight to the
    // result.
    public List<TransformType> getTransform() {
        if (transform == null)
            transform = new ArrayList<>();
        return this.transform;
    }

    public void setTransform(List<TransformType> value) {
        this.transform = value;
    }

}
