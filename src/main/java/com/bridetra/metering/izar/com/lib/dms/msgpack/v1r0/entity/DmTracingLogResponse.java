/*
 * Has the same shape as the tracing-log request under the DmTracingLogResponse root: a childless
 * element whose required transactionId and active attributes are written in that order.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTracingLogResponse")
@Order(attributes = { "transactionId", "active" }, elements = { })
public class DmTracingLogResponse {

    // attributes
    @Attribute(name = "active", required = true)
    private Boolean active;

    // Active is a boxed Boolean, so an unset value stays null rather than false; as a required
    // attribute, that null must be filled in before writing.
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
