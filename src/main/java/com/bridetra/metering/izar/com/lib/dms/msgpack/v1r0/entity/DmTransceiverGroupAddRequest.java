/*
 * Maps a DmTransceiverGroupAddRequest element holding a required transactionId attribute and a
 * required DmDataDetails params child, the same params type a DmTransceiverGroup carries.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverGroupAddRequest")
@Order(attributes = { "transactionId" }, elements = { "params" })
public class DmTransceiverGroupAddRequest {

    // attributes
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // elements
    @Element(name = "params", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDataDetails params;

    // Params is required, so reading fails without a params child, and it must be set before the
    // request is written.
    public DmDataDetails getParams() {
        return params;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setParams(DmDataDetails params) {
        this.params = params;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
