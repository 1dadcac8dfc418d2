/*
 * Describes an authenticated identity: a required user and role, plus an optional display name. It
 * is written in the order user, role, name, in the bridetra namespace.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAuthenticationInfo")
@Order(elements = {"user",
        "role",
        "name"
})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmAuthenticationInfo {

    @Element(name = "user", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String user;

    // role is a DmRole object and, like user, must be non-null for serialization to succeed.
    @Element(name = "role", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRole role;

    // name is optional. When it is null, the element is left out.
    @Element(name = "name", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String name;

    public String getName() {
        return name;
    }

    public DmRole getRole() {
        return role;
    }

    public String getUser() {
        return user;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(DmRole role) {
        this.role = role;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
