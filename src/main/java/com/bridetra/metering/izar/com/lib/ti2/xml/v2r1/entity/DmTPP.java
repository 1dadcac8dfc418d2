/*
 * Holds a list of DmTour entries under a DmTPP element with a required version attribute, laid out
 * the same way as DmTDP but with an explicit no-argument constructor.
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
@Order(attributes = { "version" }, elements = { "tours" })
@Root(name = "DmTPP")
public class DmTPP {

    @ElementList(inline = true, name = "tours", entry = "tours", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTour> tours;

    @Attribute(name = "version")
    private String version;

    public DmTPP() {
    }

    // Lazily creates and stores an empty list, so the returned list is the one serialized; a
    // setTours(null) is replaced again on the next call.
    public List<DmTour> getTours() {
        if (this.tours == null) {
            this.tours = new ArrayList<DmTour>();
        }
        return this.tours;
    }

    public String getVersion() {
        return version;
    }

    public void setTours(List<DmTour> tours) {
        this.tours = tours;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
