/*
 * Maps X.509 key data with five optional children: an issuer and serial pair, a subject key
 * identifier, a subject name, a certificate and a revocation list. The @Order annotation writes
 * them as X509IssuerSerial, X509SKI, X509SubjectName, X509Certificate and X509CRL, whatever the
 * alphabetical field order below. None is required, so any subset may be set and null fields are
 * simply left out; nothing checks that at least one is present.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="X509DataType")
@Order(attributes={}, elements={"X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL"})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class X509DataType {

    // The CRL and certificate are held as element text, with no decoding or parsing done here.
    @Element(name="X509CRL", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509CRL;

    @Element(name="X509Certificate", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509Certificate;

    @Element(name="X509IssuerSerial", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private X509IssuerSerialType x509IssuerSerial;

    @Element(name="X509SKI", required=false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String x509SKI;

    @Element(name="X509SubjectName", required=false)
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
    
    public void setX509CRL(String x509CRL) {
        this.x509CRL = x509CRL;
    }
    
    public void setX509Certificate(String x509Certificate) {
        this.x509Certificate = x509Certificate;
    }
    
    public void setX509IssuerSerial(X509IssuerSerialType x509IssuerSerial) {
        this.x509IssuerSerial = x509IssuerSerial;
    }
    
    // Assigns without this. because the parameter name differs in case from the field.
    public void setX509SKI(String x509ski) {
        x509SKI = x509ski;
    }
    
    public void setX509SubjectName(String x509SubjectName) {
        this.x509SubjectName = x509SubjectName;
    }
}
