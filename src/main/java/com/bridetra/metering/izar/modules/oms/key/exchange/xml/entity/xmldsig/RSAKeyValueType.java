/*
 * Holds an RSA public key as two required text children, Modulus then Exponent, with no decoding
 * of their contents.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Minimal compatibility with xml enc and signature standards.
 */
@Root(name = "RSAKeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes =
{ }, elements =
{ "Modulus", "Exponent" })
public class RSAKeyValueType
{

	// Both parts are required: reading fails if either element is missing, and writing fails while
	// either field is null.
	@Element(name = "Modulus", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String modulus;

	@Element(name = "Exponent", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String exponent;

	public String getExponent()
	{
		return exponent;
	}

	public String getModulus()
	{
		return modulus;
	}

	public void setExponent(String exponent)
	{
		this.exponent = exponent;
	}

	public void setModulus(String modulus)
	{
		this.modulus = modulus;
	}
}
