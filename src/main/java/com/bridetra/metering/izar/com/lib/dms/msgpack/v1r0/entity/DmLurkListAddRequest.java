/*
 * Maps a request carrying a transaction identifier and entries to add to the DmLurkEntry list onto
 * XML through Simple XML annotations, with transactionId as a required root attribute and each
 * entry written as its own inline lurkEntry element, with no wrapper.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmLurkListAddRequest")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"transactionId"}, elements = {"lurkEntry"})
public class DmLurkListAddRequest {

    //Mandatory

    /**Unique identifier for this message*/
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    /**Entries to add to the list of DmLurkEntry in the DMS*/
    @ElementList(inline = true, name = "lurkEntry", required = true, entry = "lurkEntry")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmLurkEntry> lurkEntry;

    // Creates an empty list on first call, so callers can add entries straight into the returned
    // list; the serializer reads the field itself, so a list that was never touched or set stays
    // null.
    public List<DmLurkEntry> getLurkEntry() {
        if (lurkEntry == null) {
            lurkEntry = new ArrayList<>();
        }
        return this.lurkEntry;
    }

    public String getTransactionId(){
        return transactionId;
    }

    public void setLurkEntry(List<DmLurkEntry> lurkEntry) {
        this.lurkEntry = lurkEntry;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }
}
