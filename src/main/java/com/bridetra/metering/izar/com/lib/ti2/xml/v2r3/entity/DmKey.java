/*
 * Key descriptor held in two required attributes, type and code, with no child elements or text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"type", "code"}, elements = {})
@Root(name = "DmKey")
public class DmKey {
    @Attribute(name = "code", required = true)
    private String code;

    // The framework converts the attribute text to DmKeytype, so a value it cannot convert fails
    // the read; code, by contrast, stays a plain string.
    @Attribute(name = "type", required = true)
    private DmKeytype type;

    public String getCode() {
        return code;
    }

    public DmKeytype getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(DmKeytype type) {
        this.type = type;
    }
}
