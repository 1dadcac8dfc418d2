/*
 * Maps a readingTour element: optional storageId, tourName, plannedReadingDate and replacementTour
 * attributes, then, in the order the Order annotation sets, an optional layout, any number of user
 * and group entries, optional privileges and any number of meteringPoint entries. The three lists
 * are inline, so their entries sit directly under readingTour without wrapper elements, and each
 * list getter creates its list on first use. Unlike in Meter, storageId is optional here, so it
 * may be null after reading.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "readingTour")
@Order(attributes = { "storageId", "tourName", "plannedReadingDate", "replacementTour" }, elements = { "layout",
        "user", "group", "privileges", "meteringPoint" })
public class ReadingTour {

    // Inline lists are matched by their entry name, and user, group and meteringPoint each have a
    // distinct entry, so the reader can sort the children into the right list.
    @ElementList(name = "group", inline = true, required = false, entry = "group")
    private List<Group> group;
    @Element(name = "layout", required = false)
    private Layout layout;
    @ElementList(name = "meteringPoint", inline = true, required = false, entry = "meteringPoint")
    private List<MeteringPoint> meteringPoint;
    // Stored as raw text, with no date parsing.
    @Attribute(name = "plannedReadingDate", required = false)
    private String plannedReadingDate;
    @Element(name = "privileges", required = false)
    private Privileges privileges;
    // An absent attribute leaves null, not false.
    @Attribute(name = "replacementTour", required = false)
    private Boolean replacementTour;
    @Attribute(name = "storageId", required = false)
    private Long storageId;
    @Attribute(name = "tourName", required = false)
    private String tourName;
    @ElementList(name = "user", inline = true, required = false, entry = "user")
    private List<User> user;

    public List<Group> getGroup() {
        // The field is never null after a getter call, but a list passed to setGroup is used as it
        // is, including null.
        if (group == null) {
            group = new ArrayList<>();
        }
        return group;
    }

    public Layout getLayout() {
        return layout;
    }

    public List<MeteringPoint> getMeteringPoint() {
        if (meteringPoint == null) {
            meteringPoint = new ArrayList<>();
        }
        return meteringPoint;
    }

    public String getPlannedReadingDate() {
        return plannedReadingDate;
    }

    public Privileges getPrivileges() {
        return privileges;
    }

    public Boolean getReplacementTour() {
        return replacementTour;
    }

    public Long getStorageId() {
        return storageId;
    }

    public String getTourName() {
        return tourName;
    }

    public List<User> getUser() {
        if (user == null) {
            user = new ArrayList<>();
        }
        return user;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setMeteringPoint(List<MeteringPoint> meteringPoint) {
        this.meteringPoint = meteringPoint;
    }

    public void setPlannedReadingDate(String plannedReadingDate) {
        this.plannedReadingDate = plannedReadingDate;
    }

    public void setPrivileges(Privileges privileges) {
        this.privileges = privileges;
    }

    public void setReplacementTour(Boolean replacementTour) {
        this.replacementTour = replacementTour;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

}
