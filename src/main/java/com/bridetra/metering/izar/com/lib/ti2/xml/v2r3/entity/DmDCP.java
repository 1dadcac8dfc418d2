/*
 * Maps the DmDCP XML element: a required version attribute followed by zero or more primaries
 * entries. Each entry is a DmPrimaryReq written inline, with no wrapper element around the list.
 * Simple XML fills the fields by reflection when reading and uses the annotations to write them
 * back.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDCP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = "primaries", attributes = {"version"})
public class DmDCP {

    // Required, so a document without version fails to read, and writing with it null is rejected.
    @Attribute(name = "version", required = true)
    private String version;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "primaries", entry = "primaries")
    private List<DmPrimaryReq> primaries = null;

    public List<DmPrimaryReq> getPrimaries() {
        if (primaries == null) {
            primaries = new ArrayList<DmPrimaryReq>();
        }
        return primaries;
    }

    public String getVersion() {
        return version;
    }

    public void setPrimaries(List<DmPrimaryReq> primaries) {
        this.primaries = primaries;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
