/*
 * Binds the X509IssuerSerial element, pairing a required issuer name with a required serial
 * number. X509DataType holds it as its optional X509IssuerSerial child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "X509IssuerSerialType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerName", "X509SerialNumber"})
public class X509IssuerSerialType
{
    // Required, so reading fails if the X509IssuerName child is missing.
    @Element(name = "X509IssuerName", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509IssuerName;

    // Held as an Integer, so only serials from -2147483648 to 2147483647 convert, and a longer
    // serial number fails to read into this field. The value stays null until it is read or set.
    @Element(name = "X509SerialNumber", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private Integer x509SerialNumber;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getX509IssuerName()
    {
        return x509IssuerName;
    }

    public Integer getX509SerialNumber()
    {
        return x509SerialNumber;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setX509IssuerName(final String x509IssuerName)
    {
        this.x509IssuerName = x509IssuerName;
    }

    public void setX509SerialNumber(final Integer x509SerialNumber)
    {
        this.x509SerialNumber = x509SerialNumber;
    }
}
