/*
 * Maps one cryptographic key entry of the key-exchange XML to and from Java objects through Simple
 * XML annotations, all in the key-exchange namespace. The serializer reads and writes the
 * annotated fields directly, so the getters and setters serve only application code. The two list
 * getters create an empty list on first use, so callers can append entries without a null check.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The Order annotation, not the order in which fields are declared, decides the written sequence:
 * KeyIndex, then KeyInterface, KeyMode, KeyDefinition and Key.
 */
@Root(name = "CryptoKey")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes = {"KeyIndex"}, elements = {"KeyInterface", "KeyMode", "KeyDefinition", "Key"})
public class CryptoKey {

    // Inline means each KeyList is written as a sibling Key element with no wrapping list element;
    // required makes reading fail when no Key element is present.
    @ElementList(name = "Key", entry = "Key", inline = true, required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<KeyList> key;

    @Element(name = "KeyDefinition", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private KeyDefinitions keyDefinition;

    // Boxed Integer, so an index that was never set stays null rather than reading as 0.
    @Attribute(name = "KeyIndex", required = true)
    private Integer keyIndex;

    // Optional inline list: a null or empty list writes no KeyInterface element at all.
    @ElementList(name = "KeyInterface", entry = "KeyInterface", inline = true, required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<InterfaceTypes> keyInterface;

    @Element(name = "KeyMode", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private CryptoMethods keyMode;
    // The list is created lazily and the live reference is returned, so adding to it changes what
    // gets serialized.
    public List<KeyList> getKey() {
        if (key == null) {
            key = new ArrayList<KeyList>();
        }
        return key;
    }

    public KeyDefinitions getKeyDefinition() {
        return keyDefinition;
    }

    public Integer getKeyIndex() {
        return keyIndex;
    }

    public List<InterfaceTypes> getKeyInterface() {
        if (keyInterface == null) {
            keyInterface = new ArrayList<InterfaceTypes>();
        }
        return this.keyInterface;
    }

    public CryptoMethods getKeyMode() {
        return keyMode;
    }

    public void setKey(List<KeyList> key) {
        this.key = key;
    }

    public void setKeyDefinition(KeyDefinitions keyDefinition) {
        this.keyDefinition = keyDefinition;
    }

    public void setKeyIndex(Integer keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setKeyInterface(List<InterfaceTypes> keyInterface) {
        this.keyInterface = keyInterface;
    }

    public void setKeyMode(CryptoMethods keyMode) {
        this.keyMode = keyMode;
    }

}
