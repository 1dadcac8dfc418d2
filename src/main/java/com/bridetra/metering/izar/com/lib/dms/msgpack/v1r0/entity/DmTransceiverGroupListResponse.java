/*
 * Maps a DmTransceiverGroupListResponse element: a required transactionId attribute followed by
 * zero or more DmTransceiverGroup children, each written inline as its own transceiverGroup
 * element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroupListResponse")
@Order(attributes = { "transactionId" }, elements = { "transceiverGroup" })
public class DmTransceiverGroupListResponse {

    // attributes
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // elements
    @ElementList(entry = "transceiverGroup", inline = true, name = "transceiverGroup", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmTransceiverGroup> transceiverGroup;

    public String getTransactionId() {
        return transactionId;
    }

    // Returns the live list and creates an empty one when none is set. Because the list is
    // optional, a response read without groups leaves the field null until this getter replaces it
    // with an empty list.
    public List<DmTransceiverGroup> getTransceiverGroup() {
        if (transceiverGroup == null) {
            transceiverGroup = new ArrayList<>();
        }
        return transceiverGroup;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransceiverGroup(List<DmTransceiverGroup> transceiverGroup) {
        this.transceiverGroup = transceiverGroup;
    }
}
