/*
 * Maps the tdp root element: an optional version attribute and a list of readingTour elements. The
 * list is inline, so each entry sits directly under tdp with no wrapper element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "tdp")
@Order(attributes = "version", elements = {"readingTour"})
@SuppressWarnings("unused")
public class Tdp {

    @Attribute(name = "version", required = false)
    private String version;

    // required = true makes at least the readingTour entries mandatory when Simple reads the
    // document.
    @ElementList(name = "readingTour", entry = "readingTour", inline = true, required = true)
    private List<ReadingTour> readingTour;

    // Creates an empty list on first access and stores it in the field. Callers can then add tours
    // to the returned list, and those tours are the ones serialised.
    public List<ReadingTour> getReadingTour() {
        if (this.readingTour == null) {
            this.readingTour = new ArrayList<>();
        }
        return this.readingTour;
    }

    public String getVersion() {
        return this.version;
    }

    public void setReadingTour(List<ReadingTour> readingTour) {
        this.readingTour = readingTour;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
