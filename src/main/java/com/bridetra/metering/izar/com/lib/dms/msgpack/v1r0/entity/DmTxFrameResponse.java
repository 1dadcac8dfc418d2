/*
 * Maps a childless DmTxFrameResponse element with an optional schedState attribute, holding a
 * DmTransmissionSchedulerResult constant name, and a required transactionId, written in that
 * order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTxFrameResponse")
@Order(attributes = { "schedState", "transactionId" }, elements = { })
public class DmTxFrameResponse {

    // attributes
    @Attribute(name = "schedState", required = false)
    private DmTransmissionSchedulerResult schedState;

    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // Returns null when the response carried no schedState attribute, so callers must handle a
    // missing result separately from ERROR, WARNING or SUCCESS.
    public DmTransmissionSchedulerResult getSchedState() {
        return schedState;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSchedState(DmTransmissionSchedulerResult schedState) {
        this.schedState = schedState;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
