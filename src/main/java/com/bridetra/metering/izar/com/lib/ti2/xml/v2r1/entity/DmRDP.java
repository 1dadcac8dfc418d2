/*
 * Groups device ids and meters under one DmRDP element, with content type, version and data
 * actuality carried as unqualified attributes because only the child elements get the namespace
 * annotation. Both lists are optional and inline, and their getters lazily create empty lists so
 * callers never see null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = { "ContentType", "version", "dataActuality" },
    elements = { "deviceIds", "meters" })
@Root(name = "DmRDP")
public class DmRDP {

    @Attribute(name = "ContentType", required = false)
    private DmTelegramContentType contentType;

    @Attribute(name = "dataActuality", required = false)
    private String dataActuality;

    // Each id is written as its own deviceIds element, so two ids give two sibling deviceIds
    // elements.
    @ElementList(inline = true, name = "deviceIds", entry = "deviceIds", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> deviceIds;

    @ElementList(inline = true, name = "meters", entry = "meters", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeter> meters;

    // No required flag, so Simple XML's default of required applies and a DmRDP without a version
    // attribute fails to read.
    @Attribute(name = "version")
    private String version;

    public DmRDP() {
    }

    public DmTelegramContentType getContentType() {
        return contentType;
    }

    public String getDataActuality() {
        return dataActuality;
    }

    // Stores the new list in the field before returning it, so adding to the result changes what
    // gets serialized; a setDeviceIds(null) is undone on the next call.
    public List<String> getDeviceIds() {
        if (this.deviceIds == null) {
            this.deviceIds = new ArrayList<String>();
        }
        return this.deviceIds;
    }

    public List<DmMeter> getMeters() {
        if (this.meters == null) {
            this.meters = new ArrayList<DmMeter>();
        }
        return this.meters;
    }

    public String getVersion() {
        return version;
    }

    public void setContentType(DmTelegramContentType contentType) {
        this.contentType = contentType;
    }

    public void setDataActuality(String dataActuality) {
        this.dataActuality = dataActuality;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setMeters(List<DmMeter> meters) {
        this.meters = meters;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
