package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"X509IssuerSerial", "X509SKI", "X509SubjectName", "X509Certificate", "X509CRL"})
@Root(name = "X509DataType")
public class X509DataType
{
	// Certificate, CRL and SKI are kept as raw element text, and no decoding happens here.
	@Element(name = "X509CRL", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509CRL;
	@Element(name = "X509Certificate", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509Certificate;
	// Issuer and serial number are parsed into their own typed entity rather than kept as text.
	@Element(name = "X509IssuerSerial", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private X509IssuerSerialType x509IssuerSerial;
	@Element(name = "X509SKI", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509SKI;
	@Element(name = "X509SubjectName", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String x509SubjectName;

	// Simple XML needs this no-argument constructor.
	public X509DataType()
	{
		// empty
	}

	/**
	 * Gets the value of the x509CRL property.
	 */
	public String getX509CRL()
	{
		return x509CRL;
	}

	/**
	 * Gets the value of the x509Certificate property.
	 */
	public String getX509Certificate()
	{
		return x509Certificate;
	}

	/**
	 * Gets the value of the x509IssuerSerial property.
	 */
	public X509IssuerSerialType getX509IssuerSerial()
	{
		return x509IssuerSerial;
	}

	/**
	 * Gets the value of the x509SKI property.
	 */
	public String getX509SKI()
	{
		return x509SKI;
	}

	/**
	 * Gets the value of the x509SubjectName property.
	 */
	public String getX509SubjectName()
	{
		return x509SubjectName;
	}

	/**
	 * Sets the value of the x509CRL property.
	 */
	public void setX509CRL( final String value )
	{
		this.x509CRL = value;
	}

	/**
	 * Sets the value of the x509Certificate property.
	 */
	public void setX509Certificate( final String value )
	{
		this.x509Certificate = value;
	}

	/**
	 * Sets the value of the x509IssuerSerial property.
	 */
	public void setX509IssuerSerial( final X509IssuerSerialType value )
	{
		this.x509IssuerSerial = value;
	}

	/**
	 * Sets the value of the x509SKI property.
	 */
	public void setX509SKI( final String value )
	{
		this.x509SKI = value;
	}

	/**
	 * Sets the value of the x509SubjectName property.
	 */
	public void setX509SubjectName( final String value )
	{
		this.x509SubjectName = value;
	}
}
