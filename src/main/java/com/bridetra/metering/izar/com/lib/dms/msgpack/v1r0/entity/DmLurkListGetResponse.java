/*
 * Maps a response listing the current DmLurkEntry items onto XML, paired with the transactionId of
 * the request it answers; entries are inline lurkEntry elements and may be absent.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLurkListGetResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"transactionId"}, elements = {"lurkEntry"})
public class DmLurkListGetResponse {

    /**Entries from the current list of DmLurkEntry in the DMS
    */
    @ElementList(inline = true, name = "lurkEntry", required = false, entry = "lurkEntry")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmLurkEntry> lurkEntry;

    //Mandatory

    /**Unique identifier for the original request this response relates to*/
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // Returns the stored list, or a new empty one when no entries were read or set, so a response
    // without lurkEntry elements still yields an empty list rather than null.
    public List<DmLurkEntry> getLurkEntry() {
        if (lurkEntry == null) {
            lurkEntry = new ArrayList<>();
        }
        return this.lurkEntry;
    }

    public String getTransactionId(){
        return transactionId;
    }

    // A null passed here is replaced by an empty list on the next getLurkEntry call.
    public void setLurkEntry(List<DmLurkEntry> lurkEntry) {
        this.lurkEntry = lurkEntry;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }
}
