/*
 * Carries meter data whose kind is named by the required type attribute, with repeated data
 * strings and DmOption metadata entries as child elements. @Order writes data before meta-data
 * even though the fields are declared the other way round.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCustomMeterData")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {"type"},
    elements = {"data", "meta-data"}
)
public class DmCustomMeterData {

    @Attribute(name = "type", required = true)
    private String type;

    // The Java field metaData is mapped to the hyphenated meta-data element, and each option is
    // its own sibling element.
    @ElementList(entry = "meta-data", inline = true, name = "meta-data", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmOption> metaData;

    @ElementList(entry = "data", inline = true, name = "data", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> data;

    // Returns the live list, creating an empty one when it is null, so callers can append entries
    // directly. getMetaData does the same.
    public List<String> getData() {
        if (this.data == null) {
            this.data = new ArrayList<String>();
        }
        return this.data;
    }

    public List<DmOption> getMetaData() {
        if (this.metaData == null) {
            this.metaData = new ArrayList<DmOption>();
        }
        return this.metaData;
    }

    public String getType() {
        return type;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMetaData(List<DmOption> metaData) {
        this.metaData = metaData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
