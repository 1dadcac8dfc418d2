/*
 * Describes one data source: a required name, then optionally a single DmDeviceList, a
 * DmDataSourceDeviceFilter, any number of inline exportDesc triggers and a description, written in
 * that order. The name is the only mandatory element. deviceList and deviceFilter are independent
 * optional children; both, one or neither may be set, and this class does not check which.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Configuration of a data source
 */
@Root(name = "DmDataSource")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"name", "deviceList", "deviceFilter", "exportDesc", "description"}, attributes = {})
public class DmDataSource {

    @Element(required = false, name = "description")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String description = null;

    @Element(required = false, name = "deviceFilter")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDataSourceDeviceFilter deviceFilter = null;

    // A single DmDeviceList element here, unlike DmDDP, which holds a list of them.
    @Element(required = false, name = "deviceList")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmDeviceList deviceList = null;

    // Inline: each DmDataExportTrigger is its own exportDesc element under DmDataSource, so a
    // source with two schedules carries two sibling exportDesc elements.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "exportDesc", entry = "exportDesc")
    private List<DmDataExportTrigger> exportDesc = null;

    // Required, since required=false is not set: a source without a name fails to read, and one
    // cannot be written while the name is null.
    @Element(name = "name")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;

    public String getDescription() {
        return description;
    }

    public DmDataSourceDeviceFilter getDeviceFilter() {
        return deviceFilter;
    }

    public DmDeviceList getDeviceList() {
        return deviceList;
    }

    // Returns the live list, creating and storing an empty one if none exists.
    public List<DmDataExportTrigger> getExportDesc() {
        if (exportDesc == null) {
            exportDesc = new ArrayList<DmDataExportTrigger>();
        }
        return exportDesc;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceFilter(DmDataSourceDeviceFilter deviceFilter) {
        this.deviceFilter = deviceFilter;
    }

    public void setDeviceList(DmDeviceList deviceList) {
        this.deviceList = deviceList;
    }

    public void setExportDesc(List<DmDataExportTrigger> exportDesc) {
        this.exportDesc = exportDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

}
