/*
 * Carries the repeatable user elements of DmConfigUsers, each a DmUser written inline without a
 * wrapping list element; having no users at all is allowed.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "user"
})
@Root(name = "DmConfigUsers")
public class DmConfigUsers {

    @ElementList(entry = "user", name = "user", inline = true, required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmUser> user;

    public DmConfigUsers() {
        super();
    }

    public List<DmUser> getUser() {
        if (user == null) {
            user = new ArrayList<>();
        }
        return this.user;
    }

    // Stores the given list itself, not a copy; passing null makes the next getUser call start a
    // new empty list.
    public void setUser(List<DmUser> value) {
        this.user = value;
    }
}
