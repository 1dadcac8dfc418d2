package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * User account record. login and profile are required and the rest are optional. Absent optional
 * elements stay null, so a null name, newPassword or disable means that element was not sent.
 */
@Root(
  name = "DmUserAccount"
)
@Order(
  attributes = {},
  elements = {"login", "profile", "name", "newPassword", "disable"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmUserAccount {

  // Boxed Boolean with three states: true, false, or null when the element is absent.
  @Element(name = "disable", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private Boolean disable;

  @Element(name = "login", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private String login;

  @Element(name = "name", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private String name;

  // Omitted on write when null, so leaving it unset sends no newPassword element at all.
  @Element(name = "newPassword", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private String newPassword;

  @Element(name = "profile", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private DmProfileDefinition profile;

  /**
   * Gets the disable.
   *
   * @return the disable
   */
  public Boolean getDisable() {
    return disable;
  }

  /**
   * Gets the login.
   *
   * @return the login
   */
  public String getLogin() {
    return login;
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
   * Gets the new password.
   *
   * @return the new password
   */
  public String getNewPassword() {
    return newPassword;
  }

  /**
   * Gets the profile.
   *
   * @return the profile
   */
  public DmProfileDefinition getProfile() {
    return profile;
  }

  /**
   * Sets the disable.
   *
   * @param disable the new disable
   */
  public void setDisable(Boolean disable) {
    this.disable = disable;
  }

  /**
   * Sets the login.
   *
   * @param login the new login
   */
  public void setLogin(String login) {
    this.login = login;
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
   * Sets the new password.
   *
   * @param newPassword the new new password
   */
  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }

  /**
   * Sets the profile.
   *
   * @param profile the new profile
   */
  public void setProfile(DmProfileDefinition profile) {
    this.profile = profile;
  }

}
