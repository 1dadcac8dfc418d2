package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "X509DataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL"})
public class X509DataType {

    @Element(name = "X509CRL", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509CRL;
    @Element(name = "X509Certificate", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509Certificate;
    // This is the only structured child. The other children are held as plain element text, and
    // nothing in this class decodes or validates them.
    @Element(name = "X509IssuerSerial", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509IssuerSerialType x509IssuerSerial;
    @Element(name = "X509SKI", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SKI;
    // Kept as the text given. No parsing into a distinguished name happens here.
    @Element(name = "X509SubjectName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SubjectName;

    /**
     * Gets the value of the x509CRL property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getX509CRL() {
        return x509CRL;
    }

    /**
     * Gets the value of the x509Certificate property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getX509Certificate() {
        return x509Certificate;
    }

    /**
     * Gets the value of the x509IssuerSerial property.
     *
     * @return possible object is
     *         {@link X509IssuerSerialType }
     *
     */
    public X509IssuerSerialType getX509IssuerSerial() {
        return x509IssuerSerial;
    }

    /**
     * Gets the value of the x509SKI property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getX509SKI() {
        return x509SKI;
    }

    /**
     * Gets the value of the x509SubjectName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getX509SubjectName() {
        return x509SubjectName;
    }

    /**
     * Sets the value of the x509CRL property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509CRL(String value) {
        this.x509CRL = value;
    }

    /**
     * Sets the value of the x509Certificate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509Certificate(String value) {
        this.x509Certificate = value;
    }

    /**
     * Sets the value of the x509IssuerSerial property.
     *
     * @param value
     *     allowed object is
     *     {@link X509IssuerSerialType }
     *
     */
    public void setX509IssuerSerial(X509IssuerSerialType value) {
        this.x509IssuerSerial = value;
    }

    /**
     * Sets the value of the x509SKI property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509SKI(String value) {
        this.x509SKI = value;
    }

    /**
     * Sets the value of the x509SubjectName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setX509SubjectName(String value) {
        this.x509SubjectName = value;
    }

}
