/*
 * Maps a DmTransceiverStatisticsResponse element: a required transactionId attribute and a list of
 * DmKeyObject entries, each written inline as an item element with no wrapper.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Root(name = "DmTransceiverStatisticsResponse")
@Order(attributes = { "transactionId" }, elements = { "item" })
public class DmTransceiverStatisticsResponse {

    // attributes
    @Attribute(name = "transactionId", required = true)
    private String transactionId;

    // elements
    @ElementList(entry = "item", inline = true, name = "item", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmKeyObject> item;

    // Creates and stores an empty list when the field is null, so callers can fill the returned
    // list directly and never receive null.
    public List<DmKeyObject> getItem() {
        if (item == null) {
            item = new ArrayList<>();
        }
        return item;
    }

    public String getTransactionId() {
        return transactionId;
    }

    // Replaces the list outright; passing null makes the getter create a fresh empty list on its
    // next call.
    public void setItem(List<DmKeyObject> item) {
        this.item = item;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
