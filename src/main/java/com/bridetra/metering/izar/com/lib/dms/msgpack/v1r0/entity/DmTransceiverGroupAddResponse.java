/*
 * Maps a DmTransceiverGroupAddResponse element with a required transactionId attribute, then
 * optional transceiverGroup and errorMessage children in that order. Both children are optional,
 * so a response may carry either, both or neither.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroupAddResponse")
@Order(attributes = { "transactionId" }, elements = { "transceiverGroup", "errorMessage" })
public class DmTransceiverGroupAddResponse {

    // elements
    @Element(name = "errorMessage", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String errorMessage;

    // Holds a full DmTransceiverGroup, including its groupId and entries, nested as one element.
    @Element(name = "transceiverGroup", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroup transceiverGroup;

    // attributes
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // The error text travels as a child element here, while the delete response carries it as an
    // attribute; moving it changes the XML shape.
    public String getErrorMessage() {
        return errorMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public DmTransceiverGroup getTransceiverGroup() {
        return transceiverGroup;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransceiverGroup(DmTransceiverGroup transceiverGroup) {
        this.transceiverGroup = transceiverGroup;
    }
}
