/*
 * Holds the key value in either a DSA or an RSA form, each an optional nested bean, so a document
 * may carry one, both or neither. The code does not enforce a choice between them, so callers
 * check which getter returns non-null.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={},elements={
		"DSAKeyValue",
		"RSAKeyValue"
})
public class KeyValueType {
	
	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private DSAKeyValueType dsaKeyValue;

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
