/*
 * Maps an RSA public key as its Modulus and Exponent text; both are required, so reading fails if
 * either is missing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Modulus is written before Exponent as the Order list demands, though the fields are declared the
 * other way round.
 */
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {  }, elements = { "Modulus", "Exponent" })
@Root(name = "RSAKeyValueType")
public class RSAKeyValueType {

    // Kept as text; nothing here parses it into a number.
    @Element(name = "Exponent", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String exponent;
    @Element(name = "Modulus", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String modulus;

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
