/*
 * Wraps the ordered list of TransformType entries used by ReferenceType and RetrievalMethodType,
 * written inline as repeated Transform elements with no further wrapper.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="TransformsType")
@Order(attributes={}, elements={"Transform"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class TransformsType {

    @ElementList(inline=true, entry="Transform", name="Transform", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    // Lazily creates the list, so the result is never null and entries added to it are serialized
    // in list order.
    public List<TransformType> getTransform() {
        if(transform == null) {
            transform = new ArrayList<TransformType>();
        }
        return transform;
    }
    
    public void setTransform(List<TransformType> transform) {
        this.transform = transform;
    }
    
}
