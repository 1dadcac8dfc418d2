/*
 * Maps an XML Signature RSAKeyValue element to the text of its Modulus and Exponent children. Both
 * are required, so reading fails if either is missing. The values stay as strings and are not
 * turned into numbers here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "RSAKeyValueType")
@Order(attributes = {}, elements = { "Modulus", "Exponent" })
public class RSAKeyValueType {
	
	// Written before Exponent, as @Order sets.
	@Element(name = "Modulus", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String modulus;
	
	@Element(name = "Exponent", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String exponent;

	public String getExponent() {
		return exponent;
	}

	public String getModulus() {
		return modulus;
	}

	public void setExponent(String exponent) {
		this.exponent = exponent;
	}

	public void setModulus(String modulus) {
		this.modulus = modulus;
	}	
}
