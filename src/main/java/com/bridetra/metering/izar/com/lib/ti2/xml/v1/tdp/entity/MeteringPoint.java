/*
 * Maps one meteringPoint, grouping a meter, a replacement meter, a location, a customer and a list
 * of historic values under one tourPosition attribute. @Order writes the children in that
 * sequence, so a point with a meter and two readings produces meter first and both historicValue
 * elements last. Every child is optional, so each getter for a single child may return null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "meteringPoint")
@Order(elements = {"meter", "replacementMeter", "location", "customer", "historicValue"}, attributes = {"tourPosition"})
public class MeteringPoint {
    
    // tourPosition is text, so sorting it as a string puts 10 before 2; numeric order needs
    // parsing by callers.
    @Attribute(name="tourPosition", required=false)
    private String tourPosition;
    
    @Element(name="meter", required=false)
    private Meter meter;
    
    @Element(name="replacementMeter", required=false)
    private ReplacementMeter replacementMeter;
    
    @Element(name="location", required=false)
    private Location location;
    
    @Element(name="customer", required=false)
    private Customer customer;
    
    // Inline list, so historicValue elements sit directly under meteringPoint and each becomes one
    // HistoricValue. Zero entries are allowed.
    @ElementList(name="historicValue", entry="historicValue", inline=true, required=false)          //Multiple instances allowed
    private List<HistoricValue> historicValue;
    
// Default/Generated implementation *
//----------------------------------------
    public Customer getCustomer() {
        return this.customer;
    }
    public List<HistoricValue> getHistoricValue() {
        // Creates the list on first access and returns the stored list rather than a copy, so
        // readings appended by callers are included when the point is written.
        if(this.historicValue == null) {
            this.historicValue = new ArrayList<HistoricValue>();
        }
        return this.historicValue;
    }
    public Location getLocation() {
        return this.location;
    }
    public Meter getMeter() {
        return this.meter;
    }
    public ReplacementMeter getReplacementMeter() {
        return this.replacementMeter;
    }
    public String getTourPosition() {
        return this.tourPosition;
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
    public void setTourPosition(String tourPosition) {
        this.tourPosition = tourPosition;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
