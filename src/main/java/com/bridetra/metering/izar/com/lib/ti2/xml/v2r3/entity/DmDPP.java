/*
 * Maps the DmDPP XML element: a required version attribute and zero or more inline primaries
 * entries holding DmPrimaryResp objects. It has the same shape as DmDCP, but with DmPrimaryResp
 * entries in place of DmPrimaryReq.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = "primaries", attributes = {"version"})
public class DmDPP {

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "primaries", entry = "primaries")
    private List<DmPrimaryResp> primaries = null;

    @Attribute(name = "version", required = true)
    private String version;

    // A missing primaries list reads as null; this getter swaps that for an empty list it keeps,
    // so callers never see null.
    public List<DmPrimaryResp> getPrimaries() {
        if (primaries == null) {
            primaries = new ArrayList<DmPrimaryResp>();
        }
        return primaries;
    }

    public String getVersion() {
        return version;
    }

    public void setPrimaries(List<DmPrimaryResp> primaries) {
        this.primaries = primaries;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
