/*
 * Maps a privilege element with two optional string attributes, written right then privilegeKey.
 * Nothing is checked or converted, so any text in the XML is stored as is, and a missing attribute
 * leaves its field null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "privilege")
@Order(elements = {}, attributes = {"right", "privilegeKey"})
public class Privilege {
        
    @Attribute(name="right", required=false)
    private String right;
    
    @Attribute(name="privilegeKey", required=false)
    private String privilegeKey;
    
// Default/Generated implementation *
//----------------------------------------
    public String getPrivilegeKey() {
        return this.privilegeKey;
    }
    public String getRight() {
        return this.right;
    }
    public void setPrivilegeKey(String privilegeKey) {
        this.privilegeKey = privilegeKey;
    }
    public void setRight(String right) {
        this.right = right;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
