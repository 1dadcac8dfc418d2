/*
 * Wraps a key value that is either DSA or RSA, each as an optional child. Neither child is
 * required, so an empty KeyValue reads with both fields null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = {  }, elements = { "DSAKeyValue", "RSAKeyValue" })
@Root(name = "KeyValueType")
public class KeyValueType {

    // Nothing here stops both fields from being set at once, so writing would then emit both
    // children in the listed order.
    @Element(name = "DSAKeyValue", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private DSAKeyValueType dsaKeyValue;
    @Element(name = "RSAKeyValue", required = false)
    @Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
    private RSAKeyValueType rsaKeyValue;

    public DSAKeyValueType getDsaKeyValue() {
        return dsaKeyValue;
    }

    // Returns null unless an RSAKeyValue child was present or set.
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
