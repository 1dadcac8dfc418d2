package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmUserGroup class.
 * 
 * 
 */
@Order(attributes = { "password", "id", "name", "isGroup" }, elements = { "privileges", "member" })
@Root(name = "DmUserGroup")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmUserGroup {

  // Attributes are written as password, id, name, isGroup, whatever the field order.
  @Attribute(name = "id", required = true)
  private Long id;

  // Held as a Long, not a Boolean, so the attribute carries a number and any value passes.
  @Attribute(name = "isGroup", required = true)
  private Long isGroup;

  @Element(name = "member", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmMember member;

  @Attribute(name = "name", required = true)
  private String name;

  // Required attribute, so a group without a password fails on write. The value appears as plain
  // attribute text.
  @Attribute(name = "password", required = true)
  private String password;

  // Inline and optional: each privilege is its own privileges element directly under DmUserGroup.
  // With a null or empty list, nothing is written.
  @ElementList(entry = "privileges", inline = true, name = "privileges", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmPrivilege> privileges;

  /**
   * GetId() method.
   * 
   * @return Long
   */
  public Long getId() {
    return this.id;
  }

  /**
   * GetIsGroup() method.
   * 
   * @return Long
   */
  public Long getIsGroup() {
    return this.isGroup;
  }

  /**
   * GetMember() method.
   * 
   * @return DmMember
   */
  public DmMember getMember() {
    return this.member;
  }

  /**
   * GetName() method.
   * 
   * @return String
   */
  public String getName() {
    return this.name;
  }

  /**
   * GetPassword() method.
   * 
   * @return String
   */
  public String getPassword() {
    return this.password;
  }

  /**
   * GetPrivileges() method.
   * 
   * @return List<DmPrivilege>
   */
  public List<DmPrivilege> getPrivileges() {
    // Returns the stored list itself, creating it on first use so callers can append without a
    // null check.
    if (this.privileges == null) {
      this.privileges = new ArrayList<DmPrivilege>();
    }
    return this.privileges;
  }

  /**
   * SetId() method.
   * 
   * @param id Long
   */
  public void setId(final Long id) {
    this.id = id;
  }

  /**
   * SetIsGroup() method.
   * 
   * @param isGroup Long
   */
  public void setIsGroup(final Long isGroup) {
    this.isGroup = isGroup;
  }

  /**
   * SetMember() method.
   * 
   * @param member DmMember
   */
  public void setMember(final DmMember member) {
    this.member = member;
  }

  /**
   * SetName() method.
   * 
   * @param name String
   */
  public void setName(final String name) {
    this.name = name;
  }

  /**
   * SetPassword() method.
   * 
   * @param password String
   */
  public void setPassword(final String password) {
    this.password = password;
  }

  /**
   * SetPrivileges() method.
   * 
   * @param privileges List<DmPrivilege>
   */
  public void setPrivileges(final List<DmPrivilege> privileges) {
    this.privileges = privileges;
  }

}
