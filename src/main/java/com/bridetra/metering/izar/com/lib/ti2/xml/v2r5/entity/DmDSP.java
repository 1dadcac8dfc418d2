/*
 * Maps a root element with repeatable deviceInfo and tourStatus entries, one optional
 * DmPositionWgs84 position and an optional version attribute. The two list getters create empty
 * lists on demand, while getPosition and getVersion return null when nothing was read or set.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written as deviceInfo, tourStatus, position, which is not the field declaration
 * order.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceInfo", "tourStatus", "position" }, attributes = { "version" })
@Root(name = "DmDSP")
public class DmDSP {

    //Elements

    @ElementList(name = "deviceInfo", entry = "deviceInfo", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTaggedValues> deviceInfo;

    // A single optional element; it stays null if absent from the input.
    @Element(name = "position", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPositionWgs84 position;

    // Inline list of tourStatus elements placed directly under the root, zero or more of them.
    @ElementList(name = "tourStatus", entry = "tourStatus", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmTourInfo> tourStatus;


    //Attributes

    @Attribute(name = "version", required = false)
    private String version;


    //Getters and Setters

    public List<DmTaggedValues> getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new ArrayList<>();
        }
        return deviceInfo;
    }

    public DmPositionWgs84 getPosition() {
        return position;
    }

    public List<DmTourInfo> getTourStatus() {
        // Null is replaced by a stored empty list, so added tour entries stay on this object.
        if (tourStatus == null) {
            tourStatus = new ArrayList<>();
        }
        return tourStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceInfo(List<DmTaggedValues> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setPosition(DmPositionWgs84 position) {
        this.position = position;
    }

    public void setTourStatus(List<DmTourInfo> tourStatus) {
        this.tourStatus = tourStatus;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
