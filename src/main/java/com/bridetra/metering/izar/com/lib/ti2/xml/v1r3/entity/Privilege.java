/*
 * Maps a privilege element holding two required attributes: a string privilegeKey and a numeric
 * right. Input that lacks either attribute, or whose right is not a whole number in long range,
 * cannot be read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "privilege")
@Order(attributes = { "right", "privilegeKey" }, elements = {})
public class Privilege {

    @Attribute(name = "privilegeKey", required = true)
    private String privilegeKey;
    @Attribute(name = "right", required = true)
    private Long right;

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

}
