/*
 * Response carrying a required transactionId attribute and a list of DmBatteryStatus entries.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Battery status response
*/
@Namespace(reference="http://www.vendor.example/")
@Order(attributes="transactionId", elements="item")
@Root(name="DmBatteryStatusResponse")
public class DmBatteryStatusResponse {

    /**
     * inline=true writes each entry as an item element directly under the root, with no wrapper
     * element.
     */
    @ElementList(entry="item", inline=true, name="item", required=true)
    @Namespace(reference="http://www.vendor.example/")
    private List<DmBatteryStatus> item;

    @Attribute(name="transactionId", required=true)
    private String transactionId;

    public List<DmBatteryStatus> getItem() {
        // Creates and keeps an empty list on first access, so callers always get a list they can
        // add to.
        if (this.item == null) {
            this.item = new ArrayList<DmBatteryStatus>();
        }
        return this.item;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setItem(List<DmBatteryStatus> item) {
        this.item = item;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
