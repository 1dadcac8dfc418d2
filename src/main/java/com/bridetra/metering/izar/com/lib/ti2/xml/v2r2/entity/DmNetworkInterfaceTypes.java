/*
 * Wraps a list of DmNetworkInterfaceType values, which Simple XML writes as repeated type elements
 * directly under DmNetworkInterfaceTypes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmNetworkInterfaceTypes")
@Order(elements = {"type"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmNetworkInterfaceTypes {

    // Creates the list on first access, so it never returns null and callers can add to the
    // returned list directly. Even after setType(null), the next call returns a fresh empty list.
    public List<DmNetworkInterfaceType> getType() {
        if (type == null) {
            type = new ArrayList<DmNetworkInterfaceType>();
        }
        return type;
    }

    public void setType(List<DmNetworkInterfaceType> type) {
        this.type = type;
    }

    // Inline means there is no wrapper element: each value becomes its own type element. Because
    // required is false, a document with no type elements still reads, leaving the field null
    // until getType runs.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "type", name = "type", inline = true, required = false)
    private List<DmNetworkInterfaceType> type;

}
