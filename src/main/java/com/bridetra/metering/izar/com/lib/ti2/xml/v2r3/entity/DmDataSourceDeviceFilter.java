/*
 * Wraps zero or more DmReceptionFilter entries, each written as a filter element directly inside
 * this one. This class only holds them, in document order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Filter to handle a collection of devices
 */
@Root(name = "DmDataSourceDeviceFilter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = "filter", attributes = {})
public class DmDataSourceDeviceFilter {

    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(inline = true, required = false, name = "filter", entry = "filter")
    private List<DmReceptionFilter> filter = null;

    // Never null: an empty list is created and stored on first access, so an element with no
    // filters yields an empty list.
    public List<DmReceptionFilter> getFilter() {
        if (filter == null) {
            filter = new ArrayList<DmReceptionFilter>();
        }
        return filter;
    }

    public void setFilter(List<DmReceptionFilter> filter) {
        this.filter = filter;
    }

}
