/*
 * Maps a DmTransceiverGroup element with a required groupId attribute, a required DmDataDetails
 * params child and the group's DmTransceiverEntry items. Params is written before the entries.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroup")
@Order(attributes = { "groupId" }, elements = { "params", "trxEntries" })
public class DmTransceiverGroup {

    // attributes
    @Attribute(name = "groupId", required = true)
    private Integer groupId;

    // elements
    @Element(name = "params", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDataDetails params;

    // This is an inline list: each DmTransceiverEntry appears as its own trxEntries element
    // directly under the group, with no wrapping element.
    @ElementList(entry = "trxEntries", inline = true, name = "trxEntries", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmTransceiverEntry> trxEntries;

    public Integer getGroupId() {
        return groupId;
    }

    public DmDataDetails getParams() {
        return params;
    }

    // Creates an empty list on first access when none is set, so callers can add entries through
    // the returned list and the change is kept in this object.
    public List<DmTransceiverEntry> getTrxEntries() {
        if (trxEntries == null) {
            trxEntries = new ArrayList<>();
        }
        return trxEntries;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setParams(DmDataDetails params) {
        this.params = params;
    }

    public void setTrxEntries(List<DmTransceiverEntry> trxEntries) {
        this.trxEntries = trxEntries;
    }
}
