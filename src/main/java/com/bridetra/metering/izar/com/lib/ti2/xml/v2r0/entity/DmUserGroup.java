package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * A user or group record. id, isGroup, name and password are required attributes. privileges and
 * member are optional child elements.
 */
@Root(
  name = "DmUserGroup"
)
@Order(
  attributes = {"password", "id", "name", "isGroup"},
  elements = {"privileges", "member"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmUserGroup {

  @Attribute(name = "id", required = true)
  private Long id;

  // Held as a Long, not a Boolean, so the XML value must be an integer. Text such as "true" fails
  // to parse.
  @Attribute(name = "isGroup", required = true)
  private Long isGroup;

  // Single optional child, null when no member element is present.
  @Element(name = "member", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private DmMember member;

  @Attribute(name = "name", required = true)
  private String name;

  @Attribute(name = "password", required = true)
  private String password;

  // Inline list of repeated "privileges" elements with no wrapper. It is optional, so a record
  // without privileges leaves this field null until the getter replaces it with an empty list.
  @ElementList(name = "privileges", entry = "privileges", inline = true, required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private List<DmPrivilege> privileges;

  /**
   * Gets the id.
   *
   * @return the id
   */
  public Long getId() {
    return id;
  }

  /**
   * Gets the checks if is group.
   *
   * @return the checks if is group
   */
  public Long getIsGroup() {
    return isGroup;
  }

  /**
   * Gets the member.
   *
   * @return the member
   */
  public DmMember getMember() {
    return member;
  }

  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the password.
   *
   * @return the password
   */
  public String getPassword() {
    return password;
  }

  /**
   * Gets the privileges.
   *
   * @return the privileges
   */
  public List<DmPrivilege> getPrivileges() {
    if (privileges == null) {
      privileges = new ArrayList<>();
    }
    return this.privileges;
  }

  /**
   * Sets the id.
   *
   * @param id the new id
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Sets the checks if is group.
   *
   * @param isGroup the new checks if is group
   */
  public void setIsGroup(Long isGroup) {
    this.isGroup = isGroup;
  }

  /**
   * Sets the member.
   *
   * @param member the new member
   */
  public void setMember(DmMember member) {
    this.member = member;
  }

  /**
   * Sets the name.
   *
   * @param name the new name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets the password.
   *
   * @param password the new password
   */
  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Sets the privileges.
   *
   * @param privileges the new privileges
   */
  public void setPrivileges(List<DmPrivilege> privileges) {
    this.privileges = privileges;
  }

}
