/*
 * Declares user management capabilities: a required capacity, followed by optional repeated
 * authentication types and roles, in the order set by @Order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigUsersCapabilities")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {},
    elements = {"capacity", "authenticationTypes", "roles"}
)
public class DmConfigUsersCapabilities {

    // Must be present and fit in a Byte (-128..127), or reading the document fails.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private Byte capacity;

    @ElementList(entry = "authenticationTypes", inline = true, name = "authenticationTypes", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmAuthenticationType> authenticationTypes;
    @ElementList(entry = "roles", inline = true, name = "roles", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private List<DmRole>               roles;

    // Never returns null: an absent list is replaced on first call by an empty one, which is kept
    // and returned on later calls. getRoles follows the same pattern.
    public List<DmAuthenticationType> getAuthenticationTypes() {
        if (authenticationTypes == null) {
            authenticationTypes = new ArrayList<DmAuthenticationType>();
        }
        return this.authenticationTypes;
    }

    public List<DmRole> getRoles() {
        if (roles == null) {
            roles = new ArrayList<DmRole>();
        }
        return this.roles;
    }

    public Byte getCapacity() {
        return capacity;
    }

    public void setCapacity(Byte capacity) {
        this.capacity = capacity;
    }

    // The reference is kept without copying in this class. Later changes to the caller's list
    // therefore show up in what is written.
    public void setAuthenticationTypes(List<DmAuthenticationType> authenticationTypes) {
        this.authenticationTypes = authenticationTypes;
    }

    public void setRoles(List<DmRole> roles) {
        this.roles = roles;
    }
}
