package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Carries attributes only, written as result then transactionId. Both are required, so Simple XML
 * rejects a missing value for either.
 */
@Root(name = "DmLurkListAddResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"result", "transactionId"}, elements = {})
public class DmLurkListAddResponse {

    //Mandatory

    /**Result of updating the list of DmLurkEntry in the DMS
    */
    @Attribute(name = "result", required = true)
    private DmLurkListAddResult result;

    /**Unique identifier for the original request this response relates to
    */
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    public DmLurkListAddResult getResult(){
        return result;
    }

    public String getTransactionId(){
        return transactionId;
    }

    public void setResult(DmLurkListAddResult result){
        this.result = result;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }
}
