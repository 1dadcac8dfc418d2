/*
 * Carries the reply to a status request as one XML element with two required attributes, the
 * transaction identifier and a DmCTOStatus value, written in the order given by @Order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "transactionId", "status" })
@Root(name = "DmCTOStatusResponse")
public class DmCTOStatusResponse {

    // Both attributes are required, so reading XML that lacks either one fails, and both must be
    // non-null before writing.
    @Attribute(name = "status", required = true)
    private DmCTOStatus status;
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public DmCTOStatus getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setStatus(DmCTOStatus status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
