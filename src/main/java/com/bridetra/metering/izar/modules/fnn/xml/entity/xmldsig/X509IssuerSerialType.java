package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import java.math.BigInteger;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Issuer name plus serial number. Both are required, so reading fails if either element is
 * missing.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerName", "X509SerialNumber"})
@Root(name = "X509IssuerSerialType")
public class X509IssuerSerialType {
	@Element(name = "X509IssuerName", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509IssuerName;
	// BigInteger holds serial numbers wider than 64 bits, which would not fit a long.
	@Element(name = "X509SerialNumber", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private BigInteger x509SerialNumber;

	// Simple XML needs this constructor to create the object reflectively.
	public X509IssuerSerialType() {
		// empty
	}

	/**
	 * Gets the value of the x509IssuerName property.
	 */
	public String getX509IssuerName() {
		return x509IssuerName;
	}

	/**
	 * Gets the value of the x509SerialNumber property.
	 */
	public BigInteger getX509SerialNumber() {
		return x509SerialNumber;
	}

	/**
	 * Sets the value of the x509IssuerName property.
	 */
	public void setX509IssuerName(final String value) {
		this.x509IssuerName = value;
	}

	/**
	 * Sets the value of the x509SerialNumber property.
	 */
	public void setX509SerialNumber(final BigInteger value) {
		this.x509SerialNumber = value;
	}
}
