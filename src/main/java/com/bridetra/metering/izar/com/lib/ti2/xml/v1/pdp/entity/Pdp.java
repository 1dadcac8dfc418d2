/*
 * Maps the pdp element: a flat run of userGroup children plus three optional string attributes.
 * Attributes are written in the order expired, version, created, whatever the field order. Callers
 * reach the groups through getUserGroup, which returns the backing list itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "pdp")
@Order(elements = {"userGroup"}, attributes = {"expired", "version", "created"})
public class Pdp {

    // With inline=true each UserGroup appears directly as a userGroup child of pdp, with no
    // wrapping list element. required=true makes reading fail when no userGroup is present.
    @ElementList(name="userGroup", entry="userGroup", inline=true, required=true)   //Multiple instances allowed
    private List<UserGroup> userGroup;
    
    @Attribute(name="expired", required=false)
    private String expired;
    
    @Attribute(name="version", required=false)
    private String version;
    
    @Attribute(name="created", required=false)
    private String created;
    
// Default/Generated implementation *
//----------------------------------------
    public String getCreated() {
        return this.created;
    }
    public String getExpired() {
        return this.expired;
    }
    public List<UserGroup> getUserGroup() {
        // Creates an empty list when the field is null, so callers can add groups without a null
        // check. After setUserGroup(null) the next call creates a fresh list.
        if(this.userGroup == null) {
            this.userGroup = new ArrayList<UserGroup>();
        }
        return this.userGroup;
    }
    public String getVersion() {
        return this.version;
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
// END - Default/Generated implementation *
//----------------------------------------
}
