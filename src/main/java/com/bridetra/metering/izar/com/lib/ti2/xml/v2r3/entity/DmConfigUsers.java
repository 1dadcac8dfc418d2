/*
 * Wraps the user list of a configuration, where each DmUser appears as a sibling user element.
 * getUser replaces a missing list with an empty one, so callers can append users directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigUsers")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"user"}
)
public class DmConfigUsers {

    @ElementList(entry = "user", inline = true, name = "user", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmUser> user;

    public List<DmUser> getUser() {
        if (user == null) {
            user = new ArrayList<DmUser>();
        }
        return this.user;
    }

    public void setUser(List<DmUser> user) {
        this.user = user;
    }
}
