/*
 * Maps an element that carries a list of DmDataObject entries and an optional version attribute,
 * for reading and writing with the Simple XML framework.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmXPP")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"objectData"}, attributes = {"version"})
public class DmXPP {

    // Optional inline list: each DmDataObject is written as its own objectData element directly
    // under DmXPP, with no wrapper element.
    @ElementList(required = false, name = "objectData", entry = "objectData", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmDataObject> objectData;

    @Attribute(required = false, name = "version")
    private String version;

    public DmXPP() {
        super();
    }

    // Creates and keeps an empty list when none was read or set, so callers can add entries
    // straight away; setObjectData(null) brings this back.
    public List<DmDataObject> getObjectData() {
        if (this.objectData == null) {
            this.objectData = new ArrayList<DmDataObject>();
        }
        return objectData;
    }

    public String getVersion() {
        return version;
    }

    public void setObjectData(List<DmDataObject> objectData) {
        this.objectData = objectData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
