/*
 * Maps a childless DmTransceiverGroupDeleteRequest element with two required attributes, the
 * integer groupId and the transactionId, written in that order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroupDeleteRequest")
@Order(attributes = { "groupId", "transactionId" }, elements = { })
public class DmTransceiverGroupDeleteRequest {

    // attributes
    @Attribute(name = "groupId", required = true)
    private Integer groupId;

    // GroupId is a boxed Integer: Simple XML parses the attribute text as a number, so non-numeric
    // text fails to read, and a null id cannot be written.
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public Integer getGroupId() {
        return groupId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
