package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * A request of the secondary protocol that carries only its transaction id.
 */
@Root(name = "DmDutyCycleRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmDutyCycleRequest {

    @Attribute(name = "transactionId", required = false)
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
