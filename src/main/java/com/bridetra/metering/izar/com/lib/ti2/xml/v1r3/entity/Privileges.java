/*
 * Maps a privileges element of six required Boolean attributes and no children. Since all are
 * required, reading fails if any is missing, and writing fails if any field is null, so a new
 * instance needs all six setters called before it is serialized.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "privileges")
@Order(attributes = { "showAlarm", "modifyReading", "showMap", "showLocation", "showCustomer", "showReading" }, elements = {})
public class Privileges {

    // A boxed Boolean, so an unset field is null; the getters return that null, and unboxing it
    // into a boolean throws NullPointerException.
    @Attribute(name = "modifyReading", required = true)
    private Boolean modifyReading;
    @Attribute(name = "showAlarm", required = true)
    private Boolean showAlarm;
    @Attribute(name = "showCustomer", required = true)
    private Boolean showCustomer;
    @Attribute(name = "showLocation", required = true)
    private Boolean showLocation;
    @Attribute(name = "showMap", required = true)
    private Boolean showMap;
    @Attribute(name = "showReading", required = true)
    private Boolean showReading;

    public Boolean getModifyReading() {
        return modifyReading;
    }

    public Boolean getShowAlarm() {
        return showAlarm;
    }

    public Boolean getShowCustomer() {
        return showCustomer;
    }

    public Boolean getShowLocation() {
        return showLocation;
    }

    public Boolean getShowMap() {
        return showMap;
    }

    public Boolean getShowReading() {
        return showReading;
    }

    public void setModifyReading(Boolean modifyReading) {
        this.modifyReading = modifyReading;
    }

    public void setShowAlarm(Boolean showAlarm) {
        this.showAlarm = showAlarm;
    }

    public void setShowCustomer(Boolean showCustomer) {
        this.showCustomer = showCustomer;
    }

    public void setShowLocation(Boolean showLocation) {
        this.showLocation = showLocation;
    }

    public void setShowMap(Boolean showMap) {
        this.showMap = showMap;
    }

    public void setShowReading(Boolean showReading) {
        this.showReading = showReading;
    }

}
