/*
 * Binds a DmTPP element to a bean holding an optional version attribute and the DmTour children
 * written directly under it. The getter creates the list on demand, so callers can add tours
 * through it without first calling the setter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements= {"tours"})
public class DmTPP {
    @Attribute(name="version", required = false)
    private String version;
    // Inline means there is no wrapping element: each DmTour appears as its own tours element
    // directly under DmTPP.
    @ElementList(name="tours", entry = "tours", required = true, inline=true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTour> tours;
    public List<DmTour> getTours() {
        // A null list is replaced by an empty ArrayList kept in the field, so later calls return
        // that same list.
        if (tours == null) {
            tours = new ArrayList<DmTour>();
        }
        return tours;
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
