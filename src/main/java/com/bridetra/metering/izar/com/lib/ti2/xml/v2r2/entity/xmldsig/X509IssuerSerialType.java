/*
 * Maps the issuer name and serial number pair that X509DataType nests as its X509IssuerSerial
 * element. Both children are marked required, so the Simple XML framework rejects a document that
 * lacks either one.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "X509IssuerName", "X509SerialNumber" })
@Root(name = "X509IssuerSerialType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class X509IssuerSerialType {
	@Element(name = "X509IssuerName", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509IssuerName;
	// Boxed Integer, so the field stays null until it is set or read, and the element text must
	// parse as an int.
	@Element(name = "X509SerialNumber", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private Integer x509SerialNumber;

	public String getX509IssuerName() {
		return x509IssuerName;
	}

	public Integer getX509SerialNumber() {
		return x509SerialNumber;
	}

	public void setX509IssuerName(String x509IssuerName) {
		this.x509IssuerName = x509IssuerName;
	}

	public void setX509SerialNumber(Integer x509SerialNumber) {
		this.x509SerialNumber = x509SerialNumber;
	}
}
