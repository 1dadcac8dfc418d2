/*
 * Carries X.509 key data for a signature as optional child elements, read and written by the
 * Simple XML framework. Fields are declared alphabetically, but the Order annotation writes them
 * as X509IssuerSerial, X509SKI, X509SubjectName, X509Certificate, X509CRL. Every element is
 * optional, so any combination, including none, reads without error and unset fields stay null.
 * The issuer and serial pair is a nested X509IssuerSerialType, while the other four are kept as
 * raw element text with no decoding here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL" })
@Root(name = "X509DataType")
public class X509DataType {
	@Element(name = "X509CRL", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509CRL;
	@Element(name = "X509Certificate", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509Certificate;
	// Nested element; when present, its own issuer name and serial number are both required.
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

	public void setX509CRL(final String value) {
		this.x509CRL = value;
	}

	public void setX509Certificate(final String value) {
		this.x509Certificate = value;
	}

	public void setX509IssuerSerial(final X509IssuerSerialType value) {
		this.x509IssuerSerial = value;
	}

	public void setX509SKI(final String value) {
		this.x509SKI = value;
	}

	public void setX509SubjectName(final String value) {
		this.x509SubjectName = value;
	}
}
