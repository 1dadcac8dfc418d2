/*
 * Carries a required version attribute and an inline list of DmTour objects. With inline = true,
 * each tour becomes a sibling tours element under DmTPP, with no wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "tours" }, attributes = { "version" })
public class DmTPP {

    @ElementList(name = "tours", required = true, entry = "tours", inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTour> tours;

    @Attribute(name = "version", required = true)
    private String version;

    public DmTPP() {
    }

    // A null list is replaced by a stored empty ArrayList. The result is therefore never null, and
    // changes to it stay in this object.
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
