/*
 * Maps the XML-DSig issuer-and-serial pair for Simple XML: an issuer name followed by a serial
 * number, both in the dsig namespace and written in that order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerName", "X509SerialNumber"})
@Root(name = "X509IssuerSerialType")
public class X509IssuerSerialType {
    // Both elements are required, so reading a document that lacks either one fails, and so does
    // writing while either field is null.
    @Element(name = "X509IssuerName", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509IssuerName;

    // Held as an Integer, so this field only accepts serial numbers within the int range.
    @Element(name = "X509SerialNumber", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private Integer x509SerialNumber;

    public String getX509IssuerName() {
        return x509IssuerName;
    }

    public Integer getX509SerialNumber() {
        return x509SerialNumber;
    }

    public void setX509IssuerName(final String x509IssuerName) {
        this.x509IssuerName = x509IssuerName;
    }

    public void setX509SerialNumber(final Integer x509SerialNumber) {
        this.x509SerialNumber = x509SerialNumber;
    }
}
