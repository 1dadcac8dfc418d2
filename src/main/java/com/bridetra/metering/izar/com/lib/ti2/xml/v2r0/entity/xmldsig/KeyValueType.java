/*
 * Maps an XML Signature KeyValue element that may hold a DSAKeyValue child, an RSAKeyValue child,
 * or both, each read into its own nested type. Both are optional, so an empty KeyValue reads with
 * both fields null. Nothing here requires exactly one of them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Root(name = "KeyValueType")
@Order(attributes = {}, elements = { "DSAKeyValue", "RSAKeyValue" })
public class KeyValueType {
	
	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DSAKeyValueType dsaKeyValue;
	
	// The RSA form must carry both Modulus and Exponent, as set in RSAKeyValueType.
	@Element(name = "RSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RSAKeyValueType rsaKeyValue;

	public DSAKeyValueType getDsaKeyValue() {
		return dsaKeyValue;
	}

	public RSAKeyValueType getRsaKeyValue() {
		return rsaKeyValue;
	}

	public void setDsaKeyValue(DSAKeyValueType dsaKeyValue) {
		this.dsaKeyValue = dsaKeyValue;
	}

	public void setRsaKeyValue(RSAKeyValueType rsaKeyValue) {
		this.rsaKeyValue = rsaKeyValue;
	}
	 
}
