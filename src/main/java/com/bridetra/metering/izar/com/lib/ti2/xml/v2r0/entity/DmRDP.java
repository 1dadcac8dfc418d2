/*
 * Maps an element carrying a required version attribute, two optional attributes and two flat
 * lists, device id strings followed by DmMeter entries. Both list getters create and store an
 * empty list on first use, so callers can add items without setting a list first.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "ContentType", "version", "dataActuality" }, elements = { "deviceIds", "meters" })
@Root(name = "DmRDP")
public class DmRDP {
    // The attribute is named ContentType with a capital C; its text must match a
    // DmTelegramContentType constant name, and a null value leaves the attribute out when writing.
    @Attribute(name = "ContentType", required = false)
    private DmTelegramContentType contentType;
    // Kept as an unparsed string, so its format is not checked here.
    @Attribute(name = "dataActuality", required = false)
    private String dataActuality;
    // Inline: each id becomes its own deviceIds element; an absent list reads as null until
    // getDeviceIds is called.
    @ElementList(entry = "deviceIds", inline = true, name = "deviceIds", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<String> deviceIds;
    @ElementList(entry = "meters", inline = true, name = "meters", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMeter> meters;
    @Attribute(name = "version", required = true)
    private String version;

    public DmTelegramContentType getContentType() {
        return this.contentType;
    }

    public String getDataActuality() {
        return this.dataActuality;
    }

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
        return this.version;
    }

    public void setContentType(final DmTelegramContentType contentType) {
        this.contentType = contentType;
    }

    public void setDataActuality(final String dataActuality) {
        this.dataActuality = dataActuality;
    }

    public void setDeviceIds(final List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setMeters(final List<DmMeter> meters) {
        this.meters = meters;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
