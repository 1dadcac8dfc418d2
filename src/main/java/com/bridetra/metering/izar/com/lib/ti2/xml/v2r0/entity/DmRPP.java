/*
 * Maps an element with a required version attribute and an optional flat run of md elements, each
 * read into a DmMeterData.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = "md")
@Root(name = "DmRPP")
public class DmRPP {
    @ElementList(entry = "md", inline = true, name = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;
    @Attribute(name = "version", required = true)
    private String version;

    /**
     * Never returns null: a null left by reading or stored by setMd is replaced with a stored
     * empty list on the next call.
     */
    public List<DmMeterData> getMd() {
        if (this.md == null) {
            this.md = new ArrayList<DmMeterData>();
        }
        return this.md;
    }

    public String getVersion() {
        return this.version;
    }

    public void setMd(final List<DmMeterData> md) {
        this.md = md;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
