/*
 * Maps a pdp element with three required string attributes, created, expired and version, and a
 * list of userGroup children placed directly under pdp. Dates are held as unparsed strings.
 * Because every attribute is required, reading input that lacks any of them fails.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "pdp")
@Order(attributes = { "expired", "version", "created" }, elements = { "userGroup" })
public class Pdp {

    @Attribute(name = "created", required = true)
    private String created;
    @Attribute(name = "expired", required = true)
    private String expired;
    // Marked required, and the serializer reads this field directly rather than through the
    // getter, so a list set to null through setUserGroup is not replaced with an empty one on
    // write.
    @ElementList(name = "userGroup", inline = true, required = true, entry = "userGroup")
    private List<UserGroup> userGroup;
    @Attribute(name = "version", required = true)
    private String version;

    public String getCreated() {
        return created;
    }

    public String getExpired() {
        return expired;
    }

    public List<UserGroup> getUserGroup() {
        if (userGroup == null) {
            userGroup = new ArrayList<>();
        }
        return userGroup;
    }

    public String getVersion() {
        return version;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setUserGroup(List<UserGroup> userGroup) {
        this.userGroup = userGroup;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
