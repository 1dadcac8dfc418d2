/*
 * Holds an RSA public key from an XML Signature key value as its Modulus and Exponent element
 * text, kept as raw strings with no decoding. Both elements are required: a read missing either
 * one fails, and writing fails unless both setters were given non-null values.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RSAKeyValueType")
@Order(
		elements = {"Modulus", "Exponent"}, 
		attributes = {})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class RSAKeyValueType {

    @Element(name = "Modulus", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String modulus;

    @Element(name = "Exponent", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String exponent;

    public String getModulus() {
      return modulus;
    }
    
    public String getExponent() {
      return exponent;
    }
    
    public void setModulus(String modulus) {
      this.modulus = modulus;
    }
    
    public void setExponent(String exponent) {
      this.exponent = exponent;
    }

}
