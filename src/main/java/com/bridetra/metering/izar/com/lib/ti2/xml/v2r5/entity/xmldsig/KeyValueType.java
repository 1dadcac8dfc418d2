/*
 * Wraps an XML Signature key value that holds a DSA key, an RSA key, or both as optional children,
 * with DSA written first per @Order. The class does not enforce that exactly one is present.
 * Leaving both null writes an element with no children, and setting both writes both.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyValueType")
@Order(
		elements = {"DSAKeyValue", "RSAKeyValue"}, 
		attributes = {})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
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
