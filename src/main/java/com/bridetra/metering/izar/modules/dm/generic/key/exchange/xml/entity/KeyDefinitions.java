/*
 * Maps a KeyDefinitions element describing one key by its type, an optional numeric ID and an
 * optional usage text, written in that order. KeyType is required, so reading a document without
 * it fails. The other two fields stay null when absent.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = KeyDefinitions.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {KeyDefinitions.ELEMENT_KEY_TYPE, KeyDefinitions.ELEMENT_KEY_ID, KeyDefinitions.ELEMENT_KEY_USAGE})
@Root(name = "KeyDefinitions")
public class KeyDefinitions {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/";
    protected static final String ELEMENT_KEY_TYPE = "KeyType";
    protected static final String ELEMENT_KEY_ID = "KeyID";
    protected static final String ELEMENT_KEY_USAGE = "KeyUsage";

    @Element(name = ELEMENT_KEY_TYPE, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private KeyTypes keyType;

    // Parsed from the element text into an Integer. It stays null when the element is absent, and
    // text that is not a whole number makes reading fail.
    @Element(name = ELEMENT_KEY_ID, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private Integer keyID;

    @Element(name = ELEMENT_KEY_USAGE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String keyUsage;

    public Integer getKeyID() {
        return keyID;
    }

    public KeyTypes getKeyType() {
        return keyType;
    }

    public String getKeyUsage() {
        return keyUsage;
    }

    public void setKeyID(Integer keyID) {
        this.keyID = keyID;
    }

    public void setKeyType(KeyTypes keyType) {
        this.keyType = keyType;
    }

    public void setKeyUsage(String keyUsage) {
        this.keyUsage = keyUsage;
    }
}
