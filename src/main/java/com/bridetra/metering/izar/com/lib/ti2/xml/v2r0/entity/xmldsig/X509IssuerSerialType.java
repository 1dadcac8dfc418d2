/*
 * Pairs a certificate issuer name with its serial number, both required when the Simple XML
 * framework reads the element, and written name first as the Order annotation sets. X509DataType
 * holds one instance as its optional X509IssuerSerial child.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = { "X509IssuerName", "X509SerialNumber" })
@Root(name = "X509IssuerSerialType")
public class X509IssuerSerialType {
	@Element(name = "X509IssuerName", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509IssuerName;
	// Held as a Java Integer, so a serial number outside the int range cannot be read into this
	// field.
	@Element(name = "X509SerialNumber", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private Integer x509SerialNumber;

	public String getX509IssuerName() {
		return this.x509IssuerName;
	}

	public Integer getX509SerialNumber() {
		return this.x509SerialNumber;
	}

	public void setX509IssuerName(final String value) {
		this.x509IssuerName = value;
	}

	public void setX509SerialNumber(final Integer value) {
		this.x509SerialNumber = value;
	}
}
