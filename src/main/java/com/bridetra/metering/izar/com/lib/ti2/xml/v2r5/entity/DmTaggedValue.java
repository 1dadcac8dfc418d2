package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One metaData entry: a key attribute and the entry's text as its value. The element's name and
 * namespace come from the list that holds it.
 */
@Root(name = "metaData")
public class DmTaggedValue {

    @Attribute(name = "key", required = true)
    private String key;

    @Attribute(name = "type", required = false)
    private String type;

    @Text(required = false)
    private String value;

    public DmTaggedValue() {
    }

    public DmTaggedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The declared data type of the value, if the entry carries one. */
    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
