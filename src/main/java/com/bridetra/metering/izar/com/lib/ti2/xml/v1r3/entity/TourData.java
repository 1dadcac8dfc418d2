/*
 * Maps one tourData element. tourName and userId are mandatory attributes, while storageId and
 * readingDate are optional. The md entries form an inline list placed directly under tourData.
 * readingDate is held as a raw string, and the md list is created lazily so callers can append
 * readings without setting a list first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "tourData")
@Order(
        attributes = {"storageId", "tourName", "readingDate", "userId"},
        elements = {"md"})
@SuppressWarnings("unused")
public class TourData {

    @Attribute(name = "storageId", required = false)
    private Long storageId;

    // required = true means Simple rejects a tourData element that lacks this attribute when
    // reading.
    @Attribute(name = "tourName", required = true)
    private String tourName;

    @Attribute(name = "readingDate", required = false)
    private String readingDate;

    @Attribute(name = "userId", required = true)
    private Long userId;

    @ElementList(name = "md", entry = "md", inline = true, required = true)
    private List<Md> md;

    // Stores a new empty list on first access, so the returned list is the live field and
    // additions to it are serialised.
    public List<Md> getMd() {
        if (this.md == null) {
            this.md = new ArrayList<>();
        }
        return this.md;
    }

    public String getReadingDate() {
        return this.readingDate;
    }

    public Long getStorageId() {
        return this.storageId;
    }

    public String getTourName() {
        return this.tourName;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setMd(List<Md> md) {
        this.md = md;
    }

    public void setReadingDate(String readingDate) {
        this.readingDate = readingDate;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
