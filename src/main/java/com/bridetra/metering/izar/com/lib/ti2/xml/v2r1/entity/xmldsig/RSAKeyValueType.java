/*
 * Maps an RSA public key as its modulus and exponent, both kept as raw element text; this class
 * never converts them to numbers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RSAKeyValueType")
@Order(attributes = {}, elements = {
        "Modulus",
        "Exponent"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class RSAKeyValueType {
    // Both elements are required, so a write fails unless setModulus and setExponent have each
    // been given a non-null value.
    @Element(name = "Modulus", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String modulus;
    @Element(name = "Exponent", required = true)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private String exponent;

    public String getExponent() {
        return exponent;
    }

    public String getModulus() {
        return modulus;
    }

    public void setExponent(String value) {
        this.exponent = value;
    }

    public void setModulus(String value) {
        this.modulus = value;
    }

}
