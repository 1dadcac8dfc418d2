/*
 * Binds the X509Data element of XML Signature key information, holding any mix of five optional
 * children: issuer and serial pair, subject key identifier, subject name, certificate and
 * revocation list. The issuer and serial pair is a nested X509IssuerSerialType; the other four
 * values are kept as text. When written, the Order annotation puts them as IssuerSerial, SKI,
 * SubjectName, Certificate, CRL. Since all five are optional, an element with none of them reads
 * without error.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "X509DataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL"})
public class X509DataType
{
    // Optional like every field here; a null value is simply not written.
    @Element(name = "X509CRL", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509CRL;

    // The certificate content is kept as the raw element text; nothing here decodes it.
    @Element(name = "X509Certificate", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509Certificate;

    // Nested element whose issuer name and serial number are both required inside it, so a partial
    // pair fails to read.
    @Element(name = "X509IssuerSerial", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509IssuerSerialType x509IssuerSerial;

    // Key identifier text, stored as read with no decoding.
    @Element(name = "X509SKI", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SKI;

    @Element(name = "X509SubjectName", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SubjectName;

    //--------------------------------------------------------------------------
    // Getter
    //--------------------------------------------------------------------------
    public String getX509CRL()
    {
        return x509CRL;
    }

    public String getX509Certificate()
    {
        return x509Certificate;
    }

    public X509IssuerSerialType getX509IssuerSerial()
    {
        return x509IssuerSerial;
    }

    public String getX509SKI()
    {
        return x509SKI;
    }

    public String getX509SubjectName()
    {
        return x509SubjectName;
    }

    //--------------------------------------------------------------------------
    // Setter
    //--------------------------------------------------------------------------
    public void setX509CRL(final String x509CRL)
    {
        this.x509CRL = x509CRL;
    }

    public void setX509Certificate(final String x509Certificate)
    {
        this.x509Certificate = x509Certificate;
    }

    public void setX509IssuerSerial(final X509IssuerSerialType x509IssuerSerial)
    {
        this.x509IssuerSerial = x509IssuerSerial;
    }

    public void setX509SKI(final String x509SKI)
    {
        this.x509SKI = x509SKI;
    }

    public void setX509SubjectName(final String x509SubjectName)
    {
        this.x509SubjectName = x509SubjectName;
    }
}
