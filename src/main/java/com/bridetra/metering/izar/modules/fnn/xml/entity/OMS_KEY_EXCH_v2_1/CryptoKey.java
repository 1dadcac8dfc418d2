/*
 * Maps a CryptoKey XML element to an object with the Simple XML framework. Attributes and child
 * elements are bound to the annotated fields. The nested KeyDefinitions, CryptoMethods,
 * InterfaceTypes and KeyList types hold the key's definition, method, interfaces and data. A
 * DeviceType holds a list of these objects as its DeviceKey elements.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "CryptoKey")
@Order(attributes = { "KeyIndex" }, elements = { "KeyInterface", "KeyMode", "KeyDefinition", "Key" })
public class CryptoKey {

    /**
     * Definitions
     */
    @ElementList(entry = "Key", inline = true, name = "Key", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<KeyList> key;

    // Required: reading fails when KeyDefinition is missing, and so does writing when it is null.
    @Element(name = "KeyDefinition", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private KeyDefinitions keyDefinition;

    // Read from an attribute such as KeyIndex="3", which becomes Integer 3.
    @Attribute(name = "KeyIndex", required = true)
    private Integer keyIndex;

    // Inline, so each KeyInterface element is a direct child with no wrapper, and each becomes one
    // enum value.
    @ElementList(entry = "KeyInterface", inline = true, name = "KeyInterface", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private List<InterfaceTypes> keyInterface;

    @Element(name = "KeyMode", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private CryptoMethods keyMode;

    // Creates the list on first access, so the result is never null even after setKey(null). It
    // returns the held list itself, so adding to it changes this entity.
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
        return keyInterface;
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
