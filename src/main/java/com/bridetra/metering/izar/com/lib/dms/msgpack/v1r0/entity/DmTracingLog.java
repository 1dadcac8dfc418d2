/*
 * Holds one traced exchange: a required sequence number and transaction id as attributes, plus
 * optional uplink and downlink DmWMBusFrame children. Simple XML writes the attributes as seqNbr
 * then transactionId, and the uplink frame before the downlink frame, whatever the field order in
 * the class.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTracingLog")
@Order(attributes = { "seqNbr", "transactionId" }, elements = { "frameUplink", "frameDownlink" })
public class DmTracingLog {

    // elements
    @Element(name = "frameUplink", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusFrame frameUplink;

    // Either frame may be null; as an optional element, an unset frame is left out of the XML.
    @Element(name = "frameDownlink", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusFrame frameDownlink;

    // attributes
    @Attribute(name = "seqNbr", required = true)
    private Integer seqNbr;

    // Attributes carry no namespace annotation, so they stay unqualified while the child elements
    // use the class namespace.
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public DmWMBusFrame getFrameDownlink() {
        return frameDownlink;
    }

    public DmWMBusFrame getFrameUplink() {
        return frameUplink;
    }

    public Integer getSeqNbr() {
        return seqNbr;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setFrameDownlink(DmWMBusFrame frameDownlink) {
        this.frameDownlink = frameDownlink;
    }

    public void setFrameUplink(DmWMBusFrame frameUplink) {
        this.frameUplink = frameUplink;
    }

    public void setSeqNbr(Integer seqNbr) {
        this.seqNbr = seqNbr;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
