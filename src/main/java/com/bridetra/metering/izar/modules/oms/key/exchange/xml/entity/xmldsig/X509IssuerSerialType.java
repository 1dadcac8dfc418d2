/*
 * Maps an issuer-and-serial pair with two required children: the issuer name as text and the
 * serial number as a BigInteger. Reading fails if either is missing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import java.math.BigInteger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="X509IssuerSerialType")
@Order(attributes={}, elements={"X509IssuerName", "X509SerialNumber"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class X509IssuerSerialType {

    @Element(name="X509IssuerName", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509IssuerName;

    // BigInteger holds serial numbers beyond the range of long; element text that is not a decimal
    // integer makes reading fail, and the value is written back in decimal form.
    @Element(name="X509SerialNumber", required=true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private BigInteger x509SerialNumber;

    public String getX509IssuerName() {
        return x509IssuerName;
    }

    public BigInteger getX509SerialNumber() {
        return x509SerialNumber;
    }
    
    public void setX509IssuerName(String x509IssuerName) {
        this.x509IssuerName = x509IssuerName;
    }
    
    public void setX509SerialNumber(BigInteger x509SerialNumber) {
        this.x509SerialNumber = x509SerialNumber;
    }
}
