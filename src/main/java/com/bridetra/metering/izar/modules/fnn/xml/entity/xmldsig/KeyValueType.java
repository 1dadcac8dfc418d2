package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Holds a DSA or an RSA public key. Both elements are optional and nothing here enforces exactly
 * one, so callers must check both getters for null.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {}, elements = {"DSAKeyValue", "RSAKeyValue"})
@Root(name = "KeyValueType")
public class KeyValueType {
	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DSAKeyValueType dsaKeyValue;

	@Element(name = "RSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RSAKeyValueType rsaKeyValue;

	// Simple XML needs this constructor to create the object before it populates the fields.
	public KeyValueType() {
		// empty
	}

	/**
	 * Gets the value of the dsaKeyValue property.
	 */
	public DSAKeyValueType getDsaKeyValue() {
		return dsaKeyValue;
	}

	/**
	 * Gets the value of the rsaKeyValue property.
	 */
	public RSAKeyValueType getRsaKeyValue() {
		return rsaKeyValue;
	}

	/**
	 * Sets the value of the dsaKeyValue property.
	 */
	public void setDsaKeyValue(final DSAKeyValueType value) {
		this.dsaKeyValue = value;
	}

	/**
	 * Sets the value of the rsaKeyValue property.
	 */
	public void setRsaKeyValue(final RSAKeyValueType value) {
		this.rsaKeyValue = value;
	}
}
