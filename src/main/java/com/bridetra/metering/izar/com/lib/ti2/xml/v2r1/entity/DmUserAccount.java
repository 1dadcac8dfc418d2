package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmUserAccount class.
 * 
 * 
 */
@Order(attributes = {}, elements = { "login", "profile", "name", "newPassword", "disable" })
@Root(name = "DmUserAccount")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmUserAccount {

  // Boxed so that absent and false stay distinct: null omits the element, while false writes it.
  @Element(name = "disable", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Boolean disable;

  // login and profile are the only required elements. The others may be null and are then left
  // out.
  @Element(name = "login", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String login;

  @Element(name = "name", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String name;

  // Plain String written as element text whenever it is set. Leave it null to omit the element.
  @Element(name = "newPassword", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String newPassword;

  // Output order is login, profile, name, newPassword, disable, per the class-level Order.
  @Element(name = "profile", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmProfileDefinition profile;

  /**
   * GetDisable() method.
   * 
   * @return Boolean
   */
  public Boolean getDisable() {
    return this.disable;
  }

  /**
   * GetLogin() method.
   * 
   * @return String
   */
  public String getLogin() {
    return this.login;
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
   * GetNewPassword() method.
   * 
   * @return String
   */
  public String getNewPassword() {
    return this.newPassword;
  }

  /**
   * GetProfile() method.
   * 
   * @return DmProfileDefinition
   */
  public DmProfileDefinition getProfile() {
    return this.profile;
  }

  /**
   * SetDisable() method.
   * 
   * @param disable Boolean
   */
  public void setDisable(final Boolean disable) {
    this.disable = disable;
  }

  /**
   * SetLogin() method.
   * 
   * @param login String
   */
  public void setLogin(final String login) {
    this.login = login;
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
   * SetNewPassword() method.
   * 
   * @param newPassword String
   */
  public void setNewPassword(final String newPassword) {
    this.newPassword = newPassword;
  }

  /**
   * SetProfile() method.
   * 
   * @param profile DmProfileDefinition
   */
  public void setProfile(final DmProfileDefinition profile) {
    this.profile = profile;
  }

}
