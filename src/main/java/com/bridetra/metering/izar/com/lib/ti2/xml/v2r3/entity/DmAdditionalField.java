package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * One additional field: a key attribute and the element's text as its value. The element's name
 * and namespace come from the list that holds it.
 */
@Root(name = "fields")
public class DmAdditionalField {

    @Attribute(name = "key", required = true)
    private String key;

    @Text(required = false)
    private String value;

    public DmAdditionalField() {
    }

    public DmAdditionalField(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
