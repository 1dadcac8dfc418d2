/*
 * Lists user-related capabilities as an XML bean whose three children, capacity,
 * authenticationTypes and roles, are all required by the Simple XML mapping, whereas the SFTP
 * capabilities require only two.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
    "capacity",
    "authenticationTypes",
    "roles"
})
@Root(name = "DmConfigUsersCapabilities")
public class DmConfigUsersCapabilities {

    @Element(name = "authenticationTypes", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmAuthenticationTypes authenticationTypes;
    // As a Byte this accepts only -128 to 127; a larger count in the XML fails to parse.
    @Element(name = "capacity", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Byte capacity;
    // Reading fails if the roles element is missing.
    @Element(name = "roles", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmRoles roles;

    public DmConfigUsersCapabilities() {
        super();
    }

    public DmAuthenticationTypes getAuthenticationTypes() {
        return authenticationTypes;
    }

    public Byte getCapacity() {
        return capacity;
    }

    public DmRoles getRoles() {
        return roles;
    }

    public void setAuthenticationTypes(DmAuthenticationTypes value) {
        this.authenticationTypes = value;
    }

    public void setCapacity(Byte value) {
        this.capacity = value;
    }

    public void setRoles(DmRoles value) {
        this.roles = value;
    }
}
