/*
 * Wraps a list of DmKeyValue entries, written as repeated ed elements directly under DmDataDetails
 * with no surrounding list element.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "ed" }, attributes = {})
@Root(name = "DmDataDetails")
public class DmDataDetails {

    @Namespace(reference = "http://www.vendor.example/")
    @ElementList(name = "ed", entry = "ed", inline = true, required = true)
    private List<DmKeyValue> ed;

    // Creates an empty list on the first call when none was set or read, so callers can add
    // entries without a null check; a later setEd replaces that list.
    public List<DmKeyValue> getEd() {
        if (ed == null) {
            ed = new ArrayList<DmKeyValue>();
        }
        return ed;
    }

    public void setEd(List<DmKeyValue> ed) {
        this.ed = ed;
    }

}
