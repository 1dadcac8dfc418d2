/*
 * Maps a childless element with two required attributes, a string key and a numeric right.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "right", "privilegeKey" }, elements = {})
@Root(name = "DmPrivilege")
public class DmPrivilege {
    @Attribute(name = "privilegeKey", required = true)
    private String privilegeKey;
    // Held as a Long, so reading fails when the attribute text does not parse as a whole number;
    // @Order writes it before privilegeKey.
    @Attribute(name = "right", required = true)
    private Long right;

    public String getPrivilegeKey() {
        return this.privilegeKey;
    }

    public Long getRight() {
        return this.right;
    }

    public void setPrivilegeKey(final String privilegeKey) {
        this.privilegeKey = privilegeKey;
    }

    public void setRight(final Long right) {
        this.right = right;
    }
}
