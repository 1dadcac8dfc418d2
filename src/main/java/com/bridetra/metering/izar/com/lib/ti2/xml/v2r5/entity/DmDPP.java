/*
 * Maps a root element carrying acknowledgement entries, cancel and status response lists, one
 * optional list response, and WMBus and generic entries, plus an optional version attribute. Each
 * list getter substitutes and stores an empty ArrayList when its field is null, so a message can
 * be built by appending to getter results. getCtListRsp alone returns null until it is set.
 * Setters store the given object directly.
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

/**
 * Children are written as ctoAck, ctCancelRsp, ctListRsp, ctrWMBus, ctStatusRsp, ctrGeneric. This
 * differs from the field declaration order, so change the order here, not in the fields.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ctoAck", "ctCancelRsp", "ctListRsp", "ctrWMBus", "ctStatusRsp", "ctrGeneric" }, attributes = { "version" })
@Root(name = "DmDPP")
public class DmDPP {

    //Elements

    @ElementList(name = "ctCancelRsp", entry = "ctCancelRsp", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOCancelResponse> ctCancelRsp;

    // A single optional element, not a list; if it is absent from the input, the field stays null.
    @Element(name = "ctListRsp", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCTOListResponse ctListRsp;

    @ElementList(name = "ctStatusRsp", entry = "ctStatusRsp", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOStatusResponse> ctStatusRsp;

    // Uses the same acknowledgement type as the DmDCP ctrAck list, but under the element name
    // ctoAck.
    @ElementList(name = "ctoAck", entry = "ctoAck", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOAcknowledgement> ctoAck;

    @ElementList(name = "ctrGeneric", entry = "ctrGeneric", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGenericCTR> ctrGeneric;

    @ElementList(name = "ctrWMBus", entry = "ctrWMBus", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmWMBusCTR> ctrWMBus;


    //Attributes

    @Attribute(name = "version", required = false)
    private String version;


    //Getters and Setters

    public List<DmCTOCancelResponse> getCtCancelRsp() {
        // Creating the list lazily lets callers append without a null check; later calls return
        // the same list object unless a setter replaces it.
        if (ctCancelRsp == null) {
            ctCancelRsp = new ArrayList<>();
        }
        return ctCancelRsp;
    }

    public DmCTOListResponse getCtListRsp() {
        return ctListRsp;
    }

    public List<DmCTOStatusResponse> getCtStatusRsp() {
        if (ctStatusRsp == null) {
            ctStatusRsp = new ArrayList<>();
        }
        return ctStatusRsp;
    }

    public List<DmCTOAcknowledgement> getCtoAck() {
        if (ctoAck == null) {
            ctoAck = new ArrayList<>();
        }
        return ctoAck;
    }

    public List<DmGenericCTR> getCtrGeneric() {
        if (ctrGeneric == null) {
            ctrGeneric = new ArrayList<>();
        }
        return ctrGeneric;
    }

    public List<DmWMBusCTR> getCtrWMBus() {
        if (ctrWMBus == null) {
            ctrWMBus = new ArrayList<>();
        }
        return ctrWMBus;
    }

    public String getVersion() {
        return version;
    }

    public void setCtCancelRsp(List<DmCTOCancelResponse> ctCancelRsp) {
        this.ctCancelRsp = ctCancelRsp;
    }

    public void setCtListRsp(DmCTOListResponse ctListRsp) {
        this.ctListRsp = ctListRsp;
    }

    // The passed list is stored as is; null is allowed and turns back into a fresh empty list on
    // the next getCtStatusRsp call.
    public void setCtStatusRsp(List<DmCTOStatusResponse> ctStatusRsp) {
        this.ctStatusRsp = ctStatusRsp;
    }

    public void setCtoAck(List<DmCTOAcknowledgement> ctoAck) {
        this.ctoAck = ctoAck;
    }

    public void setCtrGeneric(List<DmGenericCTR> ctrGeneric) {
        this.ctrGeneric = ctrGeneric;
    }

    public void setCtrWMBus(List<DmWMBusCTR> ctrWMBus) {
        this.ctrWMBus = ctrWMBus;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
