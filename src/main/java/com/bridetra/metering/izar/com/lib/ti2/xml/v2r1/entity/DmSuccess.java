/*
 * Marks success with a single required ts attribute on an otherwise empty DmSuccess element; the
 * value is kept as an unparsed string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "ts" }, elements = {})
@Root(name = "DmSuccess")
public class DmSuccess {
    @Attribute(name = "ts")
    private String ts;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
