package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A key element of a device or of the defaults of an EDN: its code kept as the uninterpreted
 * string of the document, with its key type (e.g. AES128) where given.
 */
@Root(name = "key")
public class Key {

    @Attribute(name = "code", required = true)
    private String code;

    @Attribute(name = "type", required = false)
    private String type;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
