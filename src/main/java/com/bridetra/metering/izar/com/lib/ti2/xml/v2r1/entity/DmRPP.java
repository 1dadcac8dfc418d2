/*
 * Wraps a list of DmMeterData entries under a DmRPP element that carries a version attribute.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "md" })
@Root(name = "DmRPP")
public class DmRPP {
    // Inline and optional: each item is a sibling md element, and a document with none leaves the
    // field null until getMd replaces it with a stored empty list.
    @ElementList(inline = true, name = "md", entry = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;

    // Required by default, so reading fails without it.
    @Attribute(name = "version")
    private String version;

    public List<DmMeterData> getMd() {
        if (this.md == null) {
            this.md = new ArrayList<DmMeterData>();
        }
        return this.md;
    }

    public String getVersion() {
        return version;
    }

    public void setMd(List<DmMeterData> md) {
        this.md = md;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
