/*
 * Wraps an xmldsig KeyValue as a choice between a DSA and an RSA public key. Both children are
 * optional; Simple XML fills whichever element is present and leaves the other null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "KeyValueType")
@Order(attributes = {}, elements = { "DSAKeyValue", "RSAKeyValue" })
public class KeyValueType {

	// Nothing here enforces that exactly one of the two is set, so a document with neither or both
	// still maps.
	@Element(name = "DSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private DSAKeyValueType dsaKeyValue;

	@Element(name = "RSAKeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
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
