/*
 * Maps an element that carries a list of attached document strings and an optional version
 * attribute, for reading and writing with the Simple XML framework.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmXDP")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"attachedDocs"}, attributes = {"version"})
public class DmXDP {

    // Inline and marked required: each string is written as its own attachedDocs element directly
    // under DmXDP, with no wrapper element.
    @ElementList(required = true, name = "attachedDocs", entry = "attachedDocs", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<String> attachedDocs;

    @Attribute(required = false, name = "version")
    private String version;

    public DmXDP() {
        super();
    }

    // Creates and keeps an empty list on first call when none was read or set, so entries can be
    // added directly; a later setAttachedDocs(null) brings this back.
    public List<String> getAttachedDocs() {
        if (this.attachedDocs == null) {
            this.attachedDocs = new ArrayList<String>();
        }
        return attachedDocs;
    }

    public String getVersion() {
        return version;
    }

    public void setAttachedDocs(List<String> attachedDocs) {
        this.attachedDocs = attachedDocs;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
