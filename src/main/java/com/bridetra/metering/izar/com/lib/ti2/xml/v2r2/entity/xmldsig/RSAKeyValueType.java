/*
 * Maps an xmldsig RSAKeyValue to its Modulus and Exponent, both required text elements stored as
 * the encoded strings from the document. Simple XML writes Modulus first, as the order annotation
 * specifies.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "RSAKeyValueType")
@Order(attributes = {}, elements = { "Modulus", "Exponent" })
public class RSAKeyValueType {

	// Both elements are required, so reading fails when either is missing.
	@Element(name = "Modulus", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String modulus;

	@Element(name = "Exponent", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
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
