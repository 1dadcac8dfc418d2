/*
 * An ordered list of transform steps, used by both ReferenceType and RetrievalMethodType; entries
 * keep their document order.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Transform"}, attributes = {})
public class TransformsType {

    // The list is inline and required: Transform elements sit directly inside Transforms, and
    // reading fails if none is present.
    @ElementList(entry="Transform", name="Transform", required=true, inline=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    // Never returns null: a fresh empty list is stored on the first call. Calling
    // setTransform(null) only delays that creation until the next get.
    public List<TransformType> getTransform() {
        if (transform==null) {
            transform = new ArrayList<TransformType>();
        }
        return transform;
    }

    public void setTransform(List<TransformType> transform) {
        this.transform = transform;
    }

}
