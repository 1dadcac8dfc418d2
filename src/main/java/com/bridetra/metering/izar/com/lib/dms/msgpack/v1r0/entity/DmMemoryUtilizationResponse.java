/*
 * Maps a response reporting current memory utilization onto XML: the transactionId of the request
 * it answers as a root attribute, and each DmMemoryUtilization as an inline item element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMemoryUtilizationResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"transactionId"}, elements = {"item"})
public class DmMemoryUtilizationResponse {

    //Mandatory

    /**Current memory utilization*/
    @ElementList(inline = true, name = "item", required = true, entry = "item")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmMemoryUtilization> item;

    /**Unique identifier for the original request this response relates to*/
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // Replaces a null list with an empty one so items can be appended directly; for example, two
    // add calls yield two sibling item elements when serialized.
    public List<DmMemoryUtilization> getItem() {
        if (item == null) {
            item = new ArrayList<>();
        }
        return this.item;
    }

    public String getTransactionId(){
        return transactionId;
    }

    // A null set here is replaced by the next getItem call.
    public void setItem(List<DmMemoryUtilization> item) {
        this.item = item;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }
}
