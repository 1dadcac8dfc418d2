/*
 * Maps one userGroup entry inside pdp: a list of privilege children, at most one member child and
 * four optional string attributes. Elements are written privileges first, then member. Attributes
 * are written in the order password, id, name, isGroup. isGroup is a string rather than a boolean,
 * so its text is never interpreted here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.pdp.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "userGroup")
@Order(elements = {"privilege", "member"}, attributes = {"password", "id", "name", "isGroup"})
public class UserGroup {

    // Inline list, so every privilege element directly under userGroup becomes one Privilege.
    // Unlike the list in Pdp this one is optional, so a group with no privileges reads without
    // error.
    @ElementList(name="privilege", entry="privilege", inline=true, required=false)      //Multiple instances allowed
    private List<Privilege> privilege;
    
    @Element(name="member", required=false)         //Optional single instance element
    private Member member;
    
    @Attribute(name="id", required=false)
    private String id;
    
    @Attribute(name="name", required=false)
    private String name;
    
    @Attribute(name="password", required=false)
    private String password;
    
    @Attribute(name="isGroup", required=false)
    private String isGroup;
    
// Default/Generated implementation *
//----------------------------------------
    public String getId() {
        return this.id;
    }
    public String getIsGroup() {
        return this.isGroup;
    }
    public Member getMember() {
        return this.member;
    }
    public String getName() {
        return this.name;
    }
    public String getPassword() {
        return this.password;
    }
    public List<Privilege> getPrivilege() {
        // Replaces a null list with an empty one and returns the stored list itself, so adding to
        // the result changes what gets serialized.
        if(this.privilege == null) {
            this.privilege = new ArrayList<Privilege>();
        }
        return this.privilege;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }
    public void setMember(Member member) {
        this.member = member;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setPrivilege(List<Privilege> privilege) {
        this.privilege = privilege;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
