/*
 * Marks a success with one required ts attribute, kept as a plain string with no parsing or format
 * check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSuccess")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "ts" })
public class DmSuccess {

    // Being an attribute, ts sits on the DmSuccess tag itself.
    @Attribute(name = "ts", required = true)
    private String ts;

    public DmSuccess() {
    }

    public String getTs() {
        return ts;
    }

    public void setTs(final String ts) {
        this.ts = ts;
    }
}
