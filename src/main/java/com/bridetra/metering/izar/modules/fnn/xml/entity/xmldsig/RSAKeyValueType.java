package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"Modulus", "Exponent"})
@Root(name = "RSAKeyValueType")
public class RSAKeyValueType {
	@Element(name = "Exponent", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String exponent;
	@Element(name = "Modulus", required = true)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String modulus;

	public RSAKeyValueType() {
		// empty
	}

	/**
	 * Gets the value of the exponent property.
	 */
	public String getExponent() {
		return exponent;
	}

	/**
	 * Gets the value of the modulus property.
	 */
	public String getModulus() {
		return modulus;
	}

	/**
	 * Sets the value of the exponent property.
	 */
	public void setExponent(final String value) {
		this.exponent = value;
	}

	/**
	 * Sets the value of the modulus property.
	 */
	public void setModulus(final String value) {
		this.modulus = value;
	}
}
