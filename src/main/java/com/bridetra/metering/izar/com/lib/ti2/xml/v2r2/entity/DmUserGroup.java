/*
 * Describes a user or group entry with four required attributes (id, name, password, isGroup) and
 * two optional children: a list of privileges and a single member. The @Order annotation writes
 * password first among the attributes, and writes the privileges entries before member.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"password", "id", "name", "isGroup"}, elements = {"privileges", "member"})
@Root(name="DmUserGroup")
public class DmUserGroup {
  
  @Attribute(required=true, name="id")
  private Long id;
  
  // A Long rather than a Boolean, so whatever number the document holds is kept; this class gives
  // no meaning to its values.
  @Attribute(required=true, name="isGroup")
  private Long isGroup;
  
  // A single optional DmMember, unlike privileges, which is a list.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="member")
  private DmMember member;
  
  @Attribute(required=true, name="name")
  private String name;
  
  // Required attribute, stored and returned as plain text exactly as read.
  @Attribute(required=true, name="password")
  private String password;
  
  // Inline list: each DmPrivilege is a separate privileges child with no wrapper element.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @ElementList(inline=true, entry="privileges", required=false, name="privileges")
  private List<DmPrivilege> privileges;
  
  /**
   * @return id
   */
  public Long getId() {
    return this.id;
  }
  
  /**
   * @return isGroup
   */
  public Long getIsGroup() {
    return this.isGroup;
  }
  
  /**
   * @return member
   */
  public DmMember getMember() {
    return this.member;
  }
  
  /**
   * @return name
   */
  public String getName() {
    return this.name;
  }
  
  /**
   * @return password
   */
  public String getPassword() {
    return this.password;
  }
  
  /**
   * @return privileges
   */
  public List<DmPrivilege> getPrivileges() {
    // Creates and stores an empty list when none is set, so this getter never returns null and
    // additions go straight into this object.
    if (privileges == null) {
      privileges = new ArrayList<DmPrivilege>();
    }
    return this.privileges;
  }
  
  /**
   * @param id
   */
  public void setId(Long id) {
    this.id = id;
  }
  
  /**
   * @param isGroup
   */
  public void setIsGroup(Long isGroup) {
    this.isGroup = isGroup;
  }
  
  /**
   * @param member
   */
  public void setMember(DmMember member) {
    this.member = member;
  }
  
  /**
   * @param name
   */
  public void setName(String name) {
    this.name = name;
  }
  
  /**
   * @param password
   */
  public void setPassword(String password) {
    this.password = password;
  }
  
  /**
   * @param privileges
   */
  public void setPrivileges(List<DmPrivilege> privileges) {
    this.privileges = privileges;
  }
}
