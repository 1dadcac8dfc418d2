/*
 * Wraps a list of DmData entries. Because the list is inline, the entries are written as repeated
 * data elements directly under DmDataSet, with no wrapper element between.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDataSet")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "data" }, attributes = {})
public class DmDataSet {

    @Namespace(reference = "http://www.vendor.example/")
    @ElementList(name = "data", entry = "data", inline = true, required = false)
    private List<DmData> data;

    // Creates the list lazily so callers can add to it even when the document had no data elements
    // or setData(null) was called.
    public List<DmData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
    public void setData(List<DmData> data) {
        this.data = data;
    }

}
