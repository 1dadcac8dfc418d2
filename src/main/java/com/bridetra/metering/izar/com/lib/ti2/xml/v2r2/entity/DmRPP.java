/*
 * Maps DmRPP as a required version attribute plus any number of md children, each a DmMeterData.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRPP")
@Order(attributes = {"version"}, elements = {"md"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmRPP {

    // Creates the list on first call, so callers always get a list they can add meter data to.
    public List<DmMeterData> getMd() {
        if (md == null) {
            md = new ArrayList<DmMeterData>();
        }
        return md;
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

    // Optional and inline: a document with zero md elements reads fine and leaves the field null
    // until getMd is called.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "md", name = "md", inline = true, required = false)
    private List<DmMeterData> md;

    @Attribute(name = "version", required = true)
    private String version;

}
