/*
 * Maps a recData element with optional count, recordStart and recordEnd attributes and any number
 * of md children written directly inside it. Output lists the attributes as recordEnd, count and
 * recordStart, then the md entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "recData")
@Order(attributes = { "recordEnd", "count", "recordStart" }, elements = { "md" })
public class RecData {

    // Read from the attribute as given; nothing here checks it against the size of the md list.
    @Attribute(name = "count", required = false)
    private Long count;
    @ElementList(name = "md", inline = true, required = false, entry = "md")
    private List<Md> md;
    @Attribute(name = "recordEnd", required = false)
    private String recordEnd;
    @Attribute(name = "recordStart", required = false)
    private String recordStart;

    public Long getCount() {
        return count;
    }

    public List<Md> getMd() {
        // Creates the list on first use, so callers can append md entries without a null check.
        if (md == null) {
            md = new ArrayList<>();
        }
        return md;
    }

    public String getRecordEnd() {
        return recordEnd;
    }

    public String getRecordStart() {
        return recordStart;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public void setMd(List<Md> md) {
        this.md = md;
    }

    public void setRecordEnd(String recordEnd) {
        this.recordEnd = recordEnd;
    }

    public void setRecordStart(String recordStart) {
        this.recordStart = recordStart;
    }

}
