/*
 * Holds the X.509 key material of a key-info entry: an optional issuer-and-serial pair, subject
 * key identifier, subject name, certificate and revocation list, each present at most once. @Order
 * fixes the written order, which differs from the field order below. Every child is optional, so
 * any subset may appear, and an instance with all fields null writes an element with no children.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "X509DataType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL" }, attributes = {})
public class X509DataType {

	// Certificate, CRL and SKI values are kept as strings, and nothing in this class decodes them.
	@Element(name = "X509CRL", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509CRL;

	@Element(name = "X509Certificate", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509Certificate;

	// This is the only structured child; X509IssuerSerialType defines its two required parts.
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
		return this.x509CRL;
	}

	public String getX509Certificate() {
		return this.x509Certificate;
	}

	public X509IssuerSerialType getX509IssuerSerial() {
		return this.x509IssuerSerial;
	}

	public String getX509SKI() {
		return this.x509SKI;
	}

	public String getX509SubjectName() {
		return this.x509SubjectName;
	}

	public void setX509CRL(String x509crl) {
		this.x509CRL = x509crl;
	}

	public void setX509Certificate(String x509Certificate) {
		this.x509Certificate = x509Certificate;
	}

	public void setX509IssuerSerial(X509IssuerSerialType x509IssuerSerial) {
		this.x509IssuerSerial = x509IssuerSerial;
	}

	public void setX509SKI(String x509ski) {
		this.x509SKI = x509ski;
	}

	public void setX509SubjectName(String x509SubjectName) {
		this.x509SubjectName = x509SubjectName;
	}

}
