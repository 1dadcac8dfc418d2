/*
 * Maps the XML-DSig X509Data element for the Simple XML framework, with each child element in the
 * dsig namespace. It holds five optional children: four plain text values and one nested
 * issuer-and-serial type. Reading fills the fields, and writing emits them through plain getters
 * and setters with no checks between them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Order annotation below makes the serializer write issuer-serial, SKI, subject name,
 * certificate and then CRL, whatever order the fields are declared in; the attributes list is
 * empty.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL"})
@Root(name = "X509DataType")
public class X509DataType {
    // Optional, like all five elements here, so a missing element leaves its field null on read
    // and a null field is left out on write.
    @Element(name = "X509CRL", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509CRL;

    @Element(name = "X509Certificate", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509Certificate;

    // This is the only child that is a complex type rather than text, and its own two children are
    // mandatory even though this element is not.
    @Element(name = "X509IssuerSerial", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509IssuerSerialType x509IssuerSerial;

    @Element(name = "X509SKI", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SKI;

    @Element(name = "X509SubjectName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SubjectName;

    public String getX509CRL() {
        return x509CRL;
    }

    public String getX509Certificate() {
        return x509Certificate;
    }

    public X509IssuerSerialType getX509IssuerSerial() {
        return x509IssuerSerial;
    }

    public String getX509SKI() {
        return x509SKI;
    }

    public String getX509SubjectName() {
        return x509SubjectName;
    }

    public void setX509CRL(final String x509CRL) {
        this.x509CRL = x509CRL;
    }

    public void setX509Certificate(final String x509Certificate) {
        this.x509Certificate = x509Certificate;
    }

    public void setX509IssuerSerial(final X509IssuerSerialType x509IssuerSerial) {
        this.x509IssuerSerial = x509IssuerSerial;
    }

    public void setX509SKI(final String x509SKI) {
        this.x509SKI = x509SKI;
    }

    public void setX509SubjectName(final String x509SubjectName) {
        this.x509SubjectName = x509SubjectName;
    }
}
