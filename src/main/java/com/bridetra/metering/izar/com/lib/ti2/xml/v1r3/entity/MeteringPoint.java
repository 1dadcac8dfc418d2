/*
 * Maps a meteringPoint element with an optional tourPosition attribute, optional meter,
 * replacementMeter, location and customer children, and any number of historicValue entries. Every
 * member is optional, so any single child may be null after reading. Output order follows the
 * Order annotation: meter, replacementMeter, location and customer, then the historicValue
 * entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "meteringPoint")
@Order(attributes = { "tourPosition" }, elements = { "meter", "replacementMeter", "location", "customer",
        "historicValue" })
public class MeteringPoint {

    @Element(name = "customer", required = false)
    private Customer customer;
    // Inline, so historicValue elements appear directly inside meteringPoint, after the other
    // children and without a wrapper.
    @ElementList(name = "historicValue", inline = true, required = false, entry = "historicValue")
    private List<HistoricValue> historicValue;
    @Element(name = "location", required = false)
    private Location location;
    @Element(name = "meter", required = false)
    private Meter meter;
    @Element(name = "replacementMeter", required = false)
    private ReplacementMeter replacementMeter;
    @Attribute(name = "tourPosition", required = false)
    private Long tourPosition;

    public Customer getCustomer() {
        return customer;
    }

    public List<HistoricValue> getHistoricValue() {
        // Creates and stores an empty list on first access, so later calls return the same list
        // and additions stay in this object.
        if (historicValue == null) {
            historicValue = new ArrayList<>();
        }
        return historicValue;
    }

    public Location getLocation() {
        return location;
    }

    public Meter getMeter() {
        return meter;
    }

    public ReplacementMeter getReplacementMeter() {
        return replacementMeter;
    }

    public Long getTourPosition() {
        return tourPosition;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setHistoricValue(List<HistoricValue> historicValue) {
        this.historicValue = historicValue;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMeter(Meter meter) {
        this.meter = meter;
    }

    public void setReplacementMeter(ReplacementMeter replacementMeter) {
        this.replacementMeter = replacementMeter;
    }

    public void setTourPosition(Long tourPosition) {
        this.tourPosition = tourPosition;
    }

}
