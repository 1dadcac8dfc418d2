package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Holds an issuer name and a serial number. Both children are required: a read fails if either
 * element is missing, and a write fails while either field is null.
 */
@Root(name = "X509IssuerSerialType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerName", "X509SerialNumber"})
public class X509IssuerSerialType {

    @Element(name = "X509IssuerName", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509IssuerName;
    // Read as a Java Integer, so the element text must be a decimal number within int range. A
    // longer serial number cannot be held in this field.
    @Element(name = "X509SerialNumber", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private Integer x509SerialNumber;

    /**
     * Gets the value of the x509IssuerName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getX509IssuerName() {
        return x509IssuerName;
    }

    /**
     * Gets the value of the x509SerialNumber property.
     *
     * @return possible object is
     *         {@link Integer }
     *
     */
    public Integer getX509SerialNumber() {
        return x509SerialNumber;
    }

    /**
     * Sets the value of the x509IssuerName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509IssuerName(String value) {
        this.x509IssuerName = value;
    }

    /**
     * Sets the value of the x509SerialNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setX509SerialNumber(Integer value) {
        this.x509SerialNumber = value;
    }

}
