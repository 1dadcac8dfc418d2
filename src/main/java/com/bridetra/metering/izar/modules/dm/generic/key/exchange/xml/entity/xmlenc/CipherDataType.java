package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both children are optional here, so a read may produce neither, one or both of them. Callers
 * must check which getter returns a non-null value.
 */
@Root(name = "CipherDataType")
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
@Order(attributes = {}, elements = {"CipherValue", "CipherReference"})
public class CipherDataType {

    @Element(name = "CipherReference", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private CipherReferenceType cipherReference;
    // Holds the raw element text. Any decoding of the cipher value happens outside this class.
    @Element(name = "CipherValue", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#")
    private String cipherValue;

    /**
     * Gets the value of the cipherReference property.
     *
     * @return possible object is
     *         {@link CipherReferenceType }
     *
     */
    public CipherReferenceType getCipherReference() {
        return cipherReference;
    }

    /**
     * Gets the value of the cipherValue property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getCipherValue() {
        return cipherValue;
    }

    /**
     * Sets the value of the cipherReference property.
     *
     * @param value
     *     allowed object is
     *     {@link CipherReferenceType }
     *
     */
    public void setCipherReference(CipherReferenceType value) {
        this.cipherReference = value;
    }

    /**
     * Sets the value of the cipherValue property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCipherValue(String value) {
        this.cipherValue = value;
    }

}
