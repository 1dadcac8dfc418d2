/*
 * Result of a CTO cancel request. Both attributes are required, and they are written cancelResult
 * first, then transactionId, which ties the result to a transaction.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* CTO cancellation result
*/
@Namespace(reference="http://www.vendor.example/")
@Order(attributes={"cancelResult", "transactionId"}, elements={})
@Root(name="DmCTOCancelResponse")
public class DmCTOCancelResponse {

    // Enum attribute whose text must match a DmCTOCancelResult constant name.
    @Attribute(name="cancelResult", required=true)
    private DmCTOCancelResult cancelResult;

    @Attribute(name="transactionId", required=true)
    private String transactionId;

    public DmCTOCancelResult getCancelResult() {
        return cancelResult;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCancelResult(DmCTOCancelResult cancelResult) {
        this.cancelResult = cancelResult;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
