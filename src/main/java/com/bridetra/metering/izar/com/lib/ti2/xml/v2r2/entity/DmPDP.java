/*
 * Maps DmPDP, whose expired, version and created strings are XML attributes and whose user groups
 * are repeated userGroups child elements. The attributes carry no @Namespace, unlike the list, so
 * only the child elements take the class namespace. Simple writes the attributes in the @Order
 * sequence expired, version, created.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPDP")
@Order(attributes = {"expired", "version", "created"}, elements = {"userGroups"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmPDP {

    public String getCreated() {
        return created;
    }

    public String getExpired() {
        return expired;
    }

    // Creates the list on first use, so it never returns null and callers can add groups to it in
    // place.
    public List<DmUserGroup> getUserGroups() {
        if (userGroups == null) {
            userGroups = new ArrayList<DmUserGroup>();
        }
        return userGroups;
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

    public void setUserGroups(List<DmUserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // Kept as raw text. No date or time format is parsed or checked here.
    @Attribute(name = "created", required = true)
    private String created;

    @Attribute(name = "expired", required = true)
    private String expired;

    // No required flag is given, so it defaults to true and Simple treats the userGroups entries
    // as mandatory when reading. Inline means they sit directly under DmPDP with no wrapper
    // element.
    @Namespace(reference = "http://www.bridetra-metering.com/")
    @ElementList(entry = "userGroups", name = "userGroups", inline = true)
    private List<DmUserGroup> userGroups;

    // A required attribute, so a DmPDP without version is rejected on read.
    @Attribute(name = "version", required = true)
    private String version;

}
