/*
 * Wraps a list of DmProxyType values, written as repeated inline type elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProxyTypes")
@Order(elements = {"type"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmProxyTypes {

    // Creates the list on first access, so it never returns null even when no type elements were
    // read.
    public List<DmProxyType> getType() {
        if (type == null) {
            type = new ArrayList<DmProxyType>();
        }
        return type;
    }

    public void setType(List<DmProxyType> type) {
        this.type = type;
    }

    // Optional and inline, so zero type elements is valid and leaves the field null until getType
    // runs.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "type", name = "type", inline = true, required = false)
    private List<DmProxyType> type;

}
