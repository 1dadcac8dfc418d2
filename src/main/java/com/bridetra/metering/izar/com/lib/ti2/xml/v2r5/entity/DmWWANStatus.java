/*
 * Maps a WWAN status element for the Simple XML framework, which creates it through the
 * no-argument constructor and fills its fields by reflection when reading. Only code is required;
 * message, the integer signalQuality, the metaData entries and the name attribute may be absent
 * and then stay null. On output @Order writes the metaData entries first, then code, message and
 * signalQuality.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmWWANStatus")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"metaData", "code", "message", "signalQuality"}, attributes = {"name"})
public class DmWWANStatus {

    // Inline list: each DmTaggedValue is written as its own metaData element directly under
    // DmWWANStatus, with no wrapper element.
    @ElementList(required = false, name = "metaData", entry = "metaData", inline = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmTaggedValue> metaData;

    // Required: Simple fails when this element is missing on read or null on write.
    @Element(required = true, name = "code")
    @Namespace(reference = "http://www.vendor.example/")
    private DmWWANStatusCode code;

    @Element(required = false, name = "message")
    @Namespace(reference = "http://www.vendor.example/")
    private String message;

    @Element(required = false, name = "signalQuality")
    @Namespace(reference = "http://www.vendor.example/")
    private Integer signalQuality;

    @Attribute(required = false, name = "name")
    private String name;

    public DmWWANStatus() {
        super();
    }

    public DmWWANStatusCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    // Creates and keeps an empty list when none was read or set, so callers can add entries
    // without a null check.
    public List<DmTaggedValue> getMetaData() {
        if (this.metaData == null) {
            this.metaData = new ArrayList<DmTaggedValue>();
        }
        return metaData;
    }

    public String getName() {
        return name;
    }

    public Integer getSignalQuality() {
        return signalQuality;
    }

    public void setCode(DmWWANStatusCode code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetaData(List<DmTaggedValue> metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignalQuality(Integer signalQuality) {
        this.signalQuality = signalQuality;
    }

}
