/*
 * Maps one userGroup element: four mandatory attributes (password, id, name, isGroup), an optional
 * inline list of privilege entries and an optional single member element. The fields are declared
 * in a different order from the one @Order gives, and the annotation decides the written order.
 * The privilege list is created lazily so callers can add entries directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "userGroup")
@Order(attributes = {"password", "id", "name", "isGroup"},
        elements = {"privilege", "member"})
@SuppressWarnings("unused")
public class UserGroup {


    // Declared ahead of the attributes, but @Order still writes the attributes password, id, name,
    // isGroup first and then privilege before member.
    @ElementList(name = "privilege", entry = "privilege", inline = true, required = false)
    private List<Privilege> privilege;
    @Element(name = "member", required = false)
    private Member member;
    @Attribute(name = "password", required = true)
    private String password;
    @Attribute(name = "id", required = true)
    private Long id;
    @Attribute(name = "name", required = true)
    private String name;
    // isGroup is a Long, not a boolean, so whatever number the XML carries is kept as is.
    @Attribute(name = "isGroup", required = true)
    private Long isGroup;

    public Long getId() {
        return this.id;
    }

    public Long getIsGroup() {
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

    // Creates and stores an empty list on first access. The returned list is the live field, so
    // entries added to it are written out.
    public List<Privilege> getPrivilege() {
        if (this.privilege == null) {
            this.privilege = new ArrayList<>();
        }
        return this.privilege;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsGroup(Long isGroup) {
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

}
