/*
 * Maps a KeyList element that wraps one required KeyData element of type EncryptedDataType, plus
 * an optional KeyVersion attribute. Reading a KeyList without KeyData fails, while a missing
 * KeyVersion just leaves that field null. The key material itself stays in the EncryptedDataType,
 * and this class only holds and returns it.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.xmlenc.EncryptedDataType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = KeyList.XML_NAMESPACE)
@org.simpleframework.xml.Order(attributes = KeyList.ATTRIBUTE_KEY_VERSION, elements = KeyList.ELEMENT_KEY_DATA)
@Root(name = "KeyList")
public class KeyList {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/";
    protected static final String ATTRIBUTE_KEY_VERSION = "KeyVersion";
    protected static final String ELEMENT_KEY_DATA = "KeyData";

    /**
     * The attribute text is converted to an Integer, so a non-numeric KeyVersion makes reading
     * fail.
     */
    @Attribute(name = ATTRIBUTE_KEY_VERSION, required = false)
    private Integer keyVersion;

    @Element(name = ELEMENT_KEY_DATA, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private EncryptedDataType keyData;

    public EncryptedDataType getKeyData() {
        return keyData;
    }

    public Integer getKeyVersion() {
        return keyVersion;
    }

    public void setKeyData(EncryptedDataType keyData) {
        this.keyData = keyData;
    }

    public void setKeyVersion(Integer keyVersion) {
        this.keyVersion = keyVersion;
    }
}
