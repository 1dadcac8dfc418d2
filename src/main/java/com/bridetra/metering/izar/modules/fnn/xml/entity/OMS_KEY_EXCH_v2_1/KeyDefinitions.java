/*
 * Describes what a key is: a required KeyType, an optional numeric KeyID and an optional KeyUsage.
 * They are written in that order.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The KeyType, KeyID, KeyUsage order here decides the output, not the field order.
 */
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "KeyDefinitions")
@Order(attributes = {}, elements = { "KeyType", "KeyID", "KeyUsage" })
public class KeyDefinitions {

    /**
     * Definitions
     */
    @Element(name = "KeyID", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private Integer keyID;

    // Required and parsed into the KeyTypes enum. Text that matches no constant name fails
    // deserialization.
    @Element(name = "KeyType", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private KeyTypes keyType;

    // Optional, so null when absent. When present, KeyUsage may itself leave both of its children
    // null.
    @Element(name = "KeyUsage", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private KeyUsage keyUsage;

    // Null when KeyID is absent. Element text such as "5" becomes Integer 5.
    public Integer getKeyID() {
        return keyID;
    }

    public KeyTypes getKeyType() {
        return keyType;
    }

    public KeyUsage getKeyUsage() {
        return keyUsage;
    }

    public void setKeyID(Integer keyID) {
        this.keyID = keyID;
    }

    public void setKeyType(KeyTypes keyType) {
        this.keyType = keyType;
    }

    public void setKeyUsage(KeyUsage keyUsage) {
        this.keyUsage = keyUsage;
    }

}
