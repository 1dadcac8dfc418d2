/*
 * Maps one CryptoKey XML element with the Simple XML framework: a required KeyIndex attribute,
 * optional KeyInterface and KeyMode children, a required KeyDefinition and a list of Key entries.
 * Simple fills the private fields by reflection when reading and writes them back in the @Order
 * sequence, so the accessors serve only Java callers. The list getter creates an empty list on
 * first use, so callers can add keys without a null check.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CryptoKey")
@Order(elements = { "KeyInterface", "KeyMode", "KeyDefinition", "Key"},
        attributes = {"KeyIndex"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class CryptoKey {

    // Integer rather than int, so an object that was never read or set holds null here instead of
    // 0.
    @Attribute(name = "KeyIndex", required = true)
    private Integer keyIndex;

    @Element(name = "KeyInterface", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private InterfaceTypes keyInterface;

    @Element(name = "KeyMode", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private CryptoMethods keyMode;

    @Element(name = "KeyDefinition", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private KeyDefinitions keyDefinition;

    // Inline means each KeyList is written as a sibling Key element directly under CryptoKey, with
    // no wrapping list element around them.
    @ElementList(entry = "Key", name = "Key", inline = true, required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<KeyList> key;



    // Returns the live list, so entries added through it are the ones Simple writes; setKey
    // replaces this reference without copying, and a null set here is replaced by a fresh empty
    // list on the next call.
    public List<KeyList> getKey()  {
        if (key == null) {
            key = new ArrayList<KeyList>();
        }
        return this.key;
    }

    public KeyDefinitions getKeyDefinition() {
        return keyDefinition;
    }

    public Integer getKeyIndex() {
        return keyIndex;
    }

    public InterfaceTypes getKeyInterface() {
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

    public void setKeyInterface(InterfaceTypes keyInterface) {
        this.keyInterface = keyInterface;
    }

    public void setKeyMode(CryptoMethods keyMode) {
        this.keyMode = keyMode;
    }

}
