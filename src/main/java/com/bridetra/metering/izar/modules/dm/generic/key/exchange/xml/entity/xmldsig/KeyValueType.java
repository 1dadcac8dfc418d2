/*
 * Wraps one key value, DSA or RSA, for Simple XML binding. Both children are optional, and nothing
 * here requires exactly one to be set, so callers check which getter returns a non-null value.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmldsig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyValueType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(elements = {"DSAKeyValue","RSAKeyValue"}, attributes = {})
public class KeyValueType {

    // When both children are set, @Order writes DSAKeyValue before RSAKeyValue.
    @Element(name="DSAKeyValue", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
    private DSAKeyValueType dsaKeyValue;

    @Element(name="RSAKeyValue", required=false)
    @Namespace(reference="http://www.w3.org/2000/09/xmldsig#")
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
