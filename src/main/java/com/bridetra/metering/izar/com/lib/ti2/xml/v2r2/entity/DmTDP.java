/*
 * Holds a required version attribute and a list of DmTour entries. Because the list is inline,
 * each entry is written as its own tours element directly under DmTDP.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "tours" }, attributes = { "version" })
public class DmTDP {

    @ElementList(name = "tours", required = true, entry = "tours", inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTour> tours;

    @Attribute(name = "version", required = true)
    private String version;

    public DmTDP() {
    }

    // Never returns null. A null field is swapped for a new empty list that is stored, so callers
    // can add tours straight into it.
    public List<DmTour> getTours() {
        if (tours == null) {
            tours = new ArrayList<DmTour>();
        }
        return tours;
    }

    public String getVersion() {
        return version;
    }

    public void setTours(final List<DmTour> tours) {
        this.tours = tours;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
