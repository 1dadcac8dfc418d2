package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig.ReferenceType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Each reference kind is a single field, not a list, so this holds at most one DataReference and
 * one KeyReference. Both are optional, and either getter may return null.
 */
@Root(name = "ReferenceList")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"DataReference", "KeyReference"})
public class ReferenceList {

    @Element(name = "DataReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceType dataReference;
    @Element(name = "KeyReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private ReferenceType keyReference;

    /**
     * Gets the value of the dataReference property.
     *
     * @return possible object is
     *         {@link ReferenceType }
     *
     */
    public ReferenceType getDataReference() {
        return dataReference;
    }

    /**
     * Gets the value of the keyReference property.
     *
     * @return possible object is
     *         {@link ReferenceType }
     *
     */
    public ReferenceType getKeyReference() {
        return keyReference;
    }

    /**
     * Sets the value of the dataReference property.
     *
     * @param value
     *     allowed object is
     *     {@link ReferenceType }
     *
     */
    public void setDataReference(ReferenceType value) {
        this.dataReference = value;
    }

    /**
     * Sets the value of the keyReference property.
     *
     * @param value
     *     allowed object is
     *     {@link ReferenceType }
     *
     */
    public void setKeyReference(ReferenceType value) {
        this.keyReference = value;
    }

}
