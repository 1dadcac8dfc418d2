/*
 * Asks to cancel the CTO identified by the required transactionId. forceClose is optional and
 * stays null when absent, which is distinct from false.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* CTO cancel request
*/
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"forceClose", "transactionId"}, elements={})
@Root(name="DmCTOCancelRequest")
public class DmCTOCancelRequest {

    // A Boolean object, so it has three states: true, false, or not given.
    @Attribute(name="forceClose", required=false)
    private Boolean forceClose;

    @Attribute(name="transactionId", required=true)
    private String transactionId;

    public Boolean getForceClose() {
        return forceClose;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setForceClose(Boolean forceClose) {
        this.forceClose = forceClose;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
