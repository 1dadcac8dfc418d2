/*
 * Maps an XML element whose three required attributes carry creation, expiry and version strings,
 * and whose children are a flat run of userGroups elements, one per DmUserGroup. The creation and
 * expiry values stay plain strings, so no date format is checked when reading or writing.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "expired", "version", "created" }, elements = { "userGroups" })
@Root(name = "DmPDP")
public class DmPDP {
    // The attributes carry no @Namespace, so they are written unqualified, while the root and the
    // list entries use the namespace.
    @Attribute(name = "created", required = true)
    private String created;
    @Attribute(name = "expired", required = true)
    private String expired;
    // Inline list: each DmUserGroup becomes its own userGroups element directly under the root,
    // with no wrapping element around them.
    @ElementList(entry = "userGroups", inline = true, name = "userGroups", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private List<DmUserGroup> userGroups;
    @Attribute(name = "version", required = true)
    private String version;

    public String getCreated() {
        return this.created;
    }

    public String getExpired() {
        return this.expired;
    }

    // Replaces null with a stored empty list, so after this call serialization sees a list rather
    // than null.
    public List<DmUserGroup> getUserGroups() {
        if (this.userGroups == null) {
            this.userGroups = new ArrayList<DmUserGroup>();
        }
        return this.userGroups;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCreated(final String created) {
        this.created = created;
    }

    public void setExpired(final String expired) {
        this.expired = expired;
    }

    public void setUserGroups(final List<DmUserGroup> userGroups) {
        this.userGroups = userGroups;
    }

    public void setVersion(final String version) {
        this.version = version;
    }
}
