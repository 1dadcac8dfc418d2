/*
 * Maps one XML root element, in Simple XML annotation style, to a bean holding optional lists of
 * request, acknowledgement and per-type entries plus an optional version attribute. Parsing fills
 * the private fields through the annotations. Code that builds a message takes the lists from the
 * getters and appends to them. Every list getter creates and keeps an empty list when its field is
 * null, so callers need no null check. The single ctListReq element stays null until it is set or
 * read.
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
 * The Order annotation, not the order in which fields are declared, fixes how children are
 * written: ctrAck entries first, then ctCancelReq, ctListReq, ctoWMBus, ctStatusReq, ctoMiotyFM,
 * and ctoGeneric last.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "ctrAck", "ctCancelReq", "ctListReq", "ctoWMBus", "ctStatusReq", "ctoMiotyFM", "ctoGeneric" }, attributes = { "version" })
@Root(name = "DmDCP")
public class DmDCP {

    //Elements

    @ElementList(name = "ctCancelReq", entry = "ctCancelReq", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOCancelRequest> ctCancelReq;

    // Unlike the other children, this is one element and not an inline list, so it holds a single
    // object and its getter can return null.
    @Element(name = "ctListReq", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmCTOListRequest ctListReq;

    // inline = true puts each entry directly under the root as a repeated ctStatusReq element with
    // no wrapper element, and required = false lets a message carry none.
    @ElementList(name = "ctStatusReq", entry = "ctStatusReq", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOStatusRequest> ctStatusReq;

    @ElementList(name = "ctoGeneric", entry = "ctoGeneric", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmGenericCTO> ctoGeneric;

    @ElementList(name = "ctoMiotyFM", entry = "ctoMiotyFM", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMiotyFMCTO> ctoMiotyFM;

    @ElementList(name = "ctoWMBus", entry = "ctoWMBus", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmWMBusCTO> ctoWMBus;

    @ElementList(name = "ctrAck", entry = "ctrAck", required = false, inline = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmCTOAcknowledgement> ctrAck;


    //Attributes

    @Attribute(name = "version", required = false)
    private String version;


    //Getters and Setters

    public List<DmCTOCancelRequest> getCtCancelReq() {
        // Replaces null with a new empty ArrayList and keeps it, so repeated calls return the same
        // list and additions stay on this object.
        if (ctCancelReq == null) {
            ctCancelReq = new ArrayList<>();
        }
        return ctCancelReq;
    }

    public DmCTOListRequest getCtListReq() {
        return ctListReq;
    }

    public List<DmCTOStatusRequest> getCtStatusReq() {
        if (ctStatusReq == null) {
            ctStatusReq = new ArrayList<>();
        }
        return ctStatusReq;
    }

    public List<DmGenericCTO> getCtoGeneric() {
        if (ctoGeneric == null) {
            ctoGeneric = new ArrayList<>();
        }
        return ctoGeneric;
    }

    public List<DmMiotyFMCTO> getCtoMiotyFM() {
        if (ctoMiotyFM == null) {
            ctoMiotyFM = new ArrayList<>();
        }
        return ctoMiotyFM;
    }

    public List<DmWMBusCTO> getCtoWMBus() {
        if (ctoWMBus == null) {
            ctoWMBus = new ArrayList<>();
        }
        return ctoWMBus;
    }

    public List<DmCTOAcknowledgement> getCtrAck() {
        if (ctrAck == null) {
            ctrAck = new ArrayList<>();
        }
        return ctrAck;
    }

    public String getVersion() {
        return version;
    }

    // Stores the given reference without copying, so later changes to the caller's list show up
    // here; a null stored here is replaced by the next getter call.
    public void setCtCancelReq(List<DmCTOCancelRequest> ctCancelReq) {
        this.ctCancelReq = ctCancelReq;
    }

    public void setCtListReq(DmCTOListRequest ctListReq) {
        this.ctListReq = ctListReq;
    }

    public void setCtStatusReq(List<DmCTOStatusRequest> ctStatusReq) {
        this.ctStatusReq = ctStatusReq;
    }

    public void setCtoGeneric(List<DmGenericCTO> ctoGeneric) {
        this.ctoGeneric = ctoGeneric;
    }

    public void setCtoMiotyFM(List<DmMiotyFMCTO> ctoMiotyFM) {
        this.ctoMiotyFM = ctoMiotyFM;
    }

    public void setCtoWMBus(List<DmWMBusCTO> ctoWMBus) {
        this.ctoWMBus = ctoWMBus;
    }

    public void setCtrAck(List<DmCTOAcknowledgement> ctrAck) {
        this.ctrAck = ctrAck;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
