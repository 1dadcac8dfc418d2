/*
 * Maps a childless DmTransceiverEntry element whose data all sits in attributes: required integer
 * trxId and antId, a required name, a required DmTransceiverState and an optional free-text type.
 * Simple XML writes them in the order type, state, trxId, antId, name, regardless of field order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverEntry")
@Order(attributes = { "type", "state", "trxId", "antId", "name" }, elements = { })
public class DmTransceiverEntry {

    // attributes
    @Attribute(name = "antId", required = true)
    private Integer antId;

    @Attribute(name = "name", required = true)
    private String name;

    // The state attribute holds an enum constant name, CONFIG or ONLINE; any other text fails to
    // read.
    @Attribute(name = "state", required = true)
    private DmTransceiverState state;

    @Attribute(name = "trxId", required = true)
    private Integer trxId;

    // Type is the only optional attribute; a null type is left out when the entry is written.
    @Attribute(name = "type", required = false)
    private String type;

    public Integer getAntId() {
        return antId;
    }

    public String getName() {
        return name;
    }

    public DmTransceiverState getState() {
        return state;
    }

    public Integer getTrxId() {
        return trxId;
    }

    public String getType() {
        return type;
    }

    public void setAntId(Integer antId) {
        this.antId = antId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(DmTransceiverState state) {
        this.state = state;
    }

    public void setTrxId(Integer trxId) {
        this.trxId = trxId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
