/*
 * Element whose text content is kept as a raw String, not converted to bytes, alongside a required
 * ts attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Namespace(reference = "http://www.vendor.example/")
@Order(attributes = {"ts"}, elements = {})
@Root(name = "DmHexByteValue")
public class DmHexByteValue {
    @Attribute(name = "ts", required = true)
    private String ts;

    // required=false lets the element have no text content without failing the read.
    @Text(required = false)
    private String value;

    public String getTs() {
        return ts;
    }

    public String getValue() {
        return value;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
