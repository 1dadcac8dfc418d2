/*
 * Maps an XML element with no children and two required attributes, a transaction id and an active
 * flag, written in that order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTracingLogRequest")
@Order(attributes = { "transactionId", "active" }, elements = { })
public class DmTracingLogRequest {

    // attributes
    @Attribute(name = "active", required = true)
    private Boolean active;

    // Both attributes are required: reading fails if either is missing, and a Boolean left null
    // cannot be written.
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public Boolean getActive() {
        return active;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
