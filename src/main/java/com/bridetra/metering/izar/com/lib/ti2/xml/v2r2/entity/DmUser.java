/*
 * Binds a user element holding an authentication block, a role and an optional display name,
 * written in that order. authentication and role are required on both read and write. name may be
 * absent and then stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"authentication", "role", "name"})
@Root(name="DmUser")
public class DmUser {
  
  // The nested DmAuthentication is serialized through its own mapping; this class only holds the
  // reference.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="authentication")
  private DmAuthentication authentication;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="name")
  private String name;
  
  // Required: a null role makes writing fail.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="role")
  private DmRole role;
  
  /**
   * @return authentication
   */
  public DmAuthentication getAuthentication() {
    return this.authentication;
  }
  
  /**
   * @return name
   */
  public String getName() {
    // Returns null when the name element was absent.
    return this.name;
  }
  
  /**
   * @return role
   */
  public DmRole getRole() {
    return this.role;
  }
  
  /**
   * @param authentication
   */
  public void setAuthentication(DmAuthentication authentication) {
    this.authentication = authentication;
  }
  
  /**
   * @param name
   */
  public void setName(String name) {
    this.name = name;
  }
  
  /**
   * @param role
   */
  public void setRole(DmRole role) {
    this.role = role;
  }
}
