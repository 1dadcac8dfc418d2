/*
 * Pairs an issuer name with a serial number. Both children are required and written issuer first,
 * so reading fails if either one is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "X509IssuerSerialType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = { "X509IssuerName", "X509SerialNumber" }, attributes = {})
public class X509IssuerSerialType {

	@Element(name = "X509IssuerName", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509IssuerName;

	// Parsed into an Integer, so the serial text must be a whole number within the 32-bit int
	// range for reading to succeed.
	@Element(name = "X509SerialNumber", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private Integer x509SerialNumber;

	public String getX509IssuerName() {
		return this.x509IssuerName;
	}

	public Integer getX509SerialNumber() {
		return this.x509SerialNumber;
	}

	public void setX509IssuerName(String x509IssuerName) {
		this.x509IssuerName = x509IssuerName;
	}

	public void setX509SerialNumber(Integer x509serialNumber) {
		this.x509SerialNumber = x509serialNumber;
	}
}
