/*
 * Maps custom meter data to XML as a required type attribute plus two repeatable children: plain
 * data strings and meta-data entries of DmOption. Both lists are inline, so each item is its own
 * data or meta-data element directly under DmCustomMeterData, and either list may be empty.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "type", elements = {
        "data",
        "meta-data"
})
@Root(name = "DmCustomMeterData")
public class DmCustomMeterData {

    @ElementList(entry = "data", inline = true, name = "data", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> data;
    // The XML name meta-data contains a hyphen, which a Java identifier cannot, so the annotation
    // name maps it onto the field metaData.
    @ElementList(entry = "meta-data", inline = true, name = "meta-data", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmOption> metaData;
    @Attribute(name = "type", required = true)
    private String type;

    public DmCustomMeterData() {
        super();
    }

    // Turns a null list into a stored empty one, so callers can add strings through the returned
    // list.
    public List<String> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return this.data;
    }

    public List<DmOption> getMetaData() {
        if (metaData == null) {
            metaData = new ArrayList<>();
        }
        return this.metaData;
    }

    public String getType() {
        return type;
    }

    public void setData(List<String> value) {
        this.data = value;
    }

    public void setMetaData(List<DmOption> value) {
        this.metaData = value;
    }

    public void setType(String value) {
        this.type = value;
    }
}
