/*
 * Maps a privileges element made of six optional string attributes. They are written in the order
 * showAlarm, modifyReading, showMap, showLocation, showCustomer, showReading. Values are not
 * converted to booleans, so callers must interpret the text. An absent attribute yields null, and
 * the code turns it into neither a yes nor a no.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "privileges")
@Order(elements = {}, attributes = {"showAlarm", "modifyReading", "showMap", "showLocation", "showCustomer", "showReading"})
public class Privileges {
        
    // Declared first, but output follows @Order, so showAlarm is written ahead of showMap.
    @Attribute(name="showMap", required=false)
    private String showMap;
    
    @Attribute(name="showReading", required=false)
    private String showReading;
    
    @Attribute(name="showAlarm", required=false)
    private String showAlarm;
    
    @Attribute(name="showLocation", required=false)
    private String showLocation;
    
    @Attribute(name="showCustomer", required=false)
    private String showCustomer;
    
    // Stored independently of showReading; nothing here ties the two, so a document may set one
    // without the other.
    @Attribute(name="modifyReading", required=false)
    private String modifyReading;
    
// Default/Generated implementation *
//----------------------------------------
    public String getModifyReading() {
        return this.modifyReading;
    }
    public String getShowAlarm() {
        return this.showAlarm;
    }
    public String getShowCustomer() {
        return this.showCustomer;
    }
    public String getShowLocation() {
        return this.showLocation;
    }
    public String getShowMap() {
        return this.showMap;
    }
    public String getShowReading() {
        return this.showReading;
    }
    public void setModifyReading(String modifyReading) {
        this.modifyReading = modifyReading;
    }
    public void setShowAlarm(String showAlarm) {
        this.showAlarm = showAlarm;
    }
    public void setShowCustomer(String showCustomer) {
        this.showCustomer = showCustomer;
    }
    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }
    public void setShowMap(String showMap) {
        this.showMap = showMap;
    }
    public void setShowReading(String showReading) {
        this.showReading = showReading;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
