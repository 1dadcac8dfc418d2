/*
 * Holds an RSA public key as its modulus and exponent, both kept as element text without decoding.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RSAKeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"Modulus","Exponent"}, attributes = {})
public class RSAKeyValueType {

    // Exponent is declared before Modulus, yet @Order writes Modulus first and Exponent second.
    // Both are required, so reading fails if either is missing.
    @Element(name="Exponent", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String exponent;

    @Element(name="Modulus", required=true)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private String modulus;

    public String getExponent() {
        return exponent;
    }

    // Returned as stored, with no numeric conversion.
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
