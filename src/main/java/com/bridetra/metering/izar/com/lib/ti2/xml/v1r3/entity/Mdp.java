/*
 * Maps the mdp element for the Simple XML framework: a required version attribute, an optional
 * recData child and any number of tourData children. On output, recData is written before the
 * tourData entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "mdp")
@Order(attributes = { "version" }, elements = { "recData", "tourData" })
public class Mdp {

    @Element(name = "recData", required = false)
    private RecData recData;
    // Inline, so each tourData element sits directly under mdp with no wrapper element.
    @ElementList(name = "tourData", inline = true, required = false, entry = "tourData")
    private List<TourData> tourData;
    @Attribute(name = "version", required = true)
    private String version;

    public RecData getRecData() {
        return recData;
    }

    public List<TourData> getTourData() {
        // Creates and stores an empty list on the first call, so callers can add entries without a
        // null check.
        if (tourData == null) {
            tourData = new ArrayList<>();
        }
        return tourData;
    }

    public String getVersion() {
        return version;
    }

    public void setRecData(RecData recData) {
        this.recData = recData;
    }

    public void setTourData(List<TourData> tourData) {
        this.tourData = tourData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
