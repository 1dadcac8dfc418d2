/*
 * Maps DmRDP with optional ContentType and dataActuality attributes and a required version
 * attribute. These are followed by repeated deviceIds strings and then repeated meters entries.
 * Both lists are inline and optional, and their getters create them on demand. Callers therefore
 * fill an instance by adding to getDeviceIds and getMeters rather than setting new lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRDP")
@Order(attributes = {"ContentType", "version", "dataActuality"}, elements = {"deviceIds", "meters"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmRDP {

    public DmTelegramContentType getContentType() {
        return contentType;
    }

    public String getDataActuality() {
        return dataActuality;
    }

    // Creates the list lazily, so it never returns null. An absent deviceIds section reads as an
    // empty list here.
    public List<String> getDeviceIds() {
        if (deviceIds == null) {
            deviceIds = new ArrayList<String>();
        }
        return deviceIds;
    }

    // Same lazy creation as getDeviceIds, applied to the meters list.
    public List<DmMeter> getMeters() {
        if (meters == null) {
            meters = new ArrayList<DmMeter>();
        }
        return meters;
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

    // The attribute is spelled ContentType with a capital C, unlike the Java field, and the @Order
    // entry uses the same spelling. Both must change together.
    @Attribute(name = "ContentType", required = false)
    private DmTelegramContentType contentType;

    @Attribute(name = "dataActuality", required = false)
    private String dataActuality;

    // Each id is its own deviceIds element holding plain text. Inline means there is no wrapper
    // element around them.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "deviceIds", name = "deviceIds", inline = true, required = false)
    private List<String> deviceIds;

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "meters", name = "meters", inline = true, required = false)
    private List<DmMeter> meters;

    // The only required attribute in this class.
    @Attribute(name = "version", required = true)
    private String version;

}
