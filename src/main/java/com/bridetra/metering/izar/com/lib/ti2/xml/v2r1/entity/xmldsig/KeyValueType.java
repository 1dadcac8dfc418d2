/*
 * Wraps a public key value as a DSA or an RSA child element for Simple XML. Both fields are
 * optional and independent, so input with neither, one or both children is accepted, and each
 * child that is present is written in DSA-then-RSA order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyValueType")
@Order(attributes = {}, elements = {
        "DSAKeyValue",
        "RSAKeyValue"
})
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
public class KeyValueType {
    // A null field is skipped on output.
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

    public void setDsaKeyValue(DSAKeyValueType value) {
        this.dsaKeyValue = value;
    }

    public void setRsaKeyValue(RSAKeyValueType value) {
        this.rsaKeyValue = value;
    }

}
