/*
 * Maps a privilege as two required attributes, a privilegeKey string and a numeric right, with no
 * child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPrivilege")
@Order(attributes = {"right", "privilegeKey"})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmPrivilege {

    public String getPrivilegeKey() {
        return privilegeKey;
    }

    public Long getRight() {
        return right;
    }

    public void setPrivilegeKey(String privilegeKey) {
        this.privilegeKey = privilegeKey;
    }

    public void setRight(Long right) {
        this.right = right;
    }

    @Attribute(name = "privilegeKey", required = true)
    private String privilegeKey;

    // Long, so the attribute text must parse as a whole number in the 64-bit range. Text such as
    // 1.5 fails to read.
    @Attribute(name = "right", required = true)
    private Long right;

}
