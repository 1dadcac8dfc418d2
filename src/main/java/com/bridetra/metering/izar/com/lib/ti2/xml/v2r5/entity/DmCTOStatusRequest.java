package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * A request of the secondary protocol that carries only its transaction id.
 */
@Root(name = "DmCTOStatusRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmCTOStatusRequest {

    @Attribute(name = "transactionId", required = false)
    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
