/*
 * Maps a reply to a reboot request onto XML as two required root attributes: whether it was
 * accepted, and the transactionId of the request.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmRebootResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"accepted", "transactionId"}, elements = {})
public class DmRebootResponse {

    //Mandatory
    @Attribute(name = "accepted", required = true)
    private Boolean accepted;

    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // Returns the boxed flag, which is null until set or read; unboxing it in a condition throws
    // NullPointerException when null.
    public Boolean getAccepted(){
        return accepted;
    }

    public String getTransactionId(){
        return transactionId;
    }

    public void setAccepted(Boolean accepted){
        this.accepted = accepted;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }
}
