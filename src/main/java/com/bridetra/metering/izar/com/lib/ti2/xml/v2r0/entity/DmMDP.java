/*
 * Binds a DmMDP element that groups an optional tourData element and two optional inline lists, md
 * and ed, under a required version attribute and three optional attributes. Children are written
 * in this order: tourData, then every md entry, then every ed entry, each placed directly inside
 * DmMDP without wrapper elements. The list getters create empty lists on demand, so callers can
 * append entries without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmMDP
 */
@Root(name = "DmMDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"recordEnd", "version", "source", "recordStart"}, elements = {"tourData", "md", "ed"})
public class DmMDP {

    // Optional, so a document with no ed entries reads successfully, and this field stays null
    // until getEd is called.
    @ElementList(entry = "ed", inline = true, name = "ed", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmExchangeData> ed;

    @ElementList(entry = "md", inline = true, name = "md", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData> md;

    @Attribute(required = false)
    private String recordEnd;

    @Attribute(required = false)
    private String recordStart;

    @Attribute(required = false)
    private String source;

    @Element(required = false,
            name = "tourData")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTourData tourData;

    // The only required attribute, so a DmMDP without version cannot be read.
    @Attribute(required = true)
    private String version;


    // getter public methods

    public List<DmExchangeData> getEd()
    {
        // Stores the new empty list in the field, so DmExchangeData entries appended to it are the
        // same ones written out, and later calls return that same list instead of creating a fresh
        // one.
        if (ed == null) {
            ed = new ArrayList<>();
        }
        return ed;
    }

    public List<DmMeterData> getMd()
    {
        if (md == null) {
            md = new ArrayList<>();
        }
        return md;
    }

    public String getRecordEnd()
    {
        return recordEnd;
    }

    public String getRecordStart()
    {
        return recordStart;
    }

    public String getSource()
    {
        return source;
    }

    public DmTourData getTourData()
    {
        return tourData;
    }

    public String getVersion()
    {
        return version;
    }


    // setter public methods

    public void setEd(List<DmExchangeData> ed)
    {
        this.ed = ed;
    }

    public void setMd(List<DmMeterData> md)
    {
        this.md = md;
    }

    public void setRecordEnd(String recordEnd)
    {
        this.recordEnd = recordEnd;
    }

    public void setRecordStart(String recordStart)
    {
        this.recordStart = recordStart;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public void setTourData(DmTourData tourData)
    {
        this.tourData = tourData;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
