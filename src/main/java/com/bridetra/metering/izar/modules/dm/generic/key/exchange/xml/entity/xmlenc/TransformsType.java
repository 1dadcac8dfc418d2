package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig.TransformType;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "TransformsType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"Transform"})
public class TransformsType {

    // The list lives in the xmlenc Transforms element, but each inline Transform entry is
    // qualified with the xmldsig namespace. Because it is marked required, the field must not be
    // null at write time.
    @ElementList(name="Transform", inline = true, entry = "Transform", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private List<TransformType> transform;

    /**
     * Gets the value of the transform property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.</p>
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTransform().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TransformType }
     *
     *
     * @return
     *     The value of the transform property.
     */
    public List<TransformType> getTransform() {
        // Never returns null. An unset or null field is replaced by an empty list that is kept for
        // later calls.
        if (transform == null) {
            transform = new ArrayList<TransformType>();
        }
        return this.transform;
    }

    // Keeps the caller's list by reference, and stores null as is.
    public void setTransform(List<TransformType> transform) {
        this.transform = transform;
    }

}
