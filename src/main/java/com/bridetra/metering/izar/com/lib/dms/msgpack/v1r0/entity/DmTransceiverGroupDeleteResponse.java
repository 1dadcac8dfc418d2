/*
 * Maps a childless DmTransceiverGroupDeleteResponse element whose data all sits in attributes,
 * written as groupId, errorMessage, transactionId. Only transactionId is required.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroupDeleteResponse")
@Order(attributes = { "groupId", "errorMessage", "transactionId" }, elements = { })
public class DmTransceiverGroupDeleteResponse {

    // attributes
    @Attribute(name = "errorMessage", required = false)
    private String errorMessage;

    // Unlike in the delete request, groupId is optional here, so a response may omit it; null
    // values for groupId and errorMessage are left out when written.
    @Attribute(name = "groupId", required = false)
    private Integer groupId;

    // Required, so reading fails if transactionId is absent.
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
