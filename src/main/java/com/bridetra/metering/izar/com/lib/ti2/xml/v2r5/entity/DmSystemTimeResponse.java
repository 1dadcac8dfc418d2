/*
 * Maps a DmSystemTimeResponse element in the bridetra namespace to a bean through Simple XML
 * annotations; both values are attributes, written ts first and then transactionId, as @Order
 * sets.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmSystemTimeResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"ts", "transactionId"}, elements= {})
public class DmSystemTimeResponse {
    @Attribute(name="transactionId", required = true)
    private String transactionId;
    // Required, so reading a response without ts fails; the boxed Long holds the attribute's
    // number as given, and no unit is set here.
    @Attribute(name="ts", required = true)
    private Long ts;
    public String getTransactionId() {
        return transactionId;
    }
    public Long getTs() {
        return ts;
    }
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
    public void setTs(Long ts) {
        this.ts = ts;
    }
}
