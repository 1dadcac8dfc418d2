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
 * The Class DmADP.
 */
@Root(name = "DmADP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "recordEnd", "version", "source", "recordStart" }, elements = { "tourData", "md" })
public class DmADP
{
    //---------------------------------------------------------------------- private attributes (details).
    /** recordEnd. */
    @Attribute(name = "recordEnd", required = false)
    private String             recordEnd;
    /** version. */
    @Attribute(name = "version", required = true)
    private String             version;
    /** source. */
    @Attribute(name = "source", required = false)
    private String             source;
    /** recordStart. */
    @Attribute(name = "recordStart", required = false)
    private String             recordStart;
    /** tourData. */
    @Element(name = "tourData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmTourData         tourData;
    /** md. */
    @ElementList(entry = "md", name = "md", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeterData>  md;

    //---------------------------------------------------------------------- public getters (details).
    /**
     * Gets the md.
     *
     * @return the md
     */
    public List<DmMeterData> getMd()
    {
        // The list is created lazily so it is never null here. Each meter data entry is written as
        // its own md element, without a wrapper, after tourData.
        if (md == null) {
            md = new ArrayList<DmMeterData>();
        }
        return md;
    }

    /**
     * Gets the record end.
     *
     * @return the record end
     */
    public String getRecordEnd()
    {
        // The recordEnd, recordStart and source attributes are optional plain strings. No format,
        // and no ordering between start and end, is checked here.
        return recordEnd;
    }

    /**
     * Gets the record start.
     *
     * @return the record start
     */
    public String getRecordStart()
    {
        return recordStart;
    }

    /**
     * Gets the source.
     *
     * @return the source
     */
    public String getSource()
    {
        return source;
    }

    /**
     * Gets the tour data.
     *
     * @return the tour data
     */
    public DmTourData getTourData()
    {
        // The tourData element is optional. A null value leaves it out when writing.
        return tourData;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public String getVersion()
    {
        // The version is the only required member of this class. Everything else may be absent.
        return version;
    }

    //---------------------------------------------------------------------- public setters (details).
    /**
     * Sets the md.
     *
     * @param md the new md
     */
    public void setMd(final List<DmMeterData> md)
    {
        // The given list itself is stored, not a copy. Passing null makes the next getMd call
        // replace it with an empty list.
        this.md = md;
    }

    /**
     * Sets the record end.
     *
     * @param recordEnd the new record end
     */
    public void setRecordEnd(final String recordEnd)
    {
        this.recordEnd = recordEnd;
    }

    /**
     * Sets the record start.
     *
     * @param recordStart the new record start
     */
    public void setRecordStart(final String recordStart)
    {
        this.recordStart = recordStart;
    }

    /**
     * Sets the source.
     *
     * @param source the new source
     */
    public void setSource(final String source)
    {
        this.source = source;
    }

    /**
     * Sets the tour data.
     *
     * @param tourData the new tour data
     */
    public void setTourData(final DmTourData tourData)
    {
        this.tourData = tourData;
    }

    /**
     * Sets the version.
     *
     * @param version the new version
     */
    public void setVersion(final String version)
    {
        this.version = version;
    }

}
