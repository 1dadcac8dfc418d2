/*
 * Holds cellular data connection settings as four optional text elements, written in the order
 * pin, apn, user, password. Any field left null is omitted on write, and missing elements read as
 * null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"pin", "apn", "user", "password"})
@Root(name="DmWWANInterface")
public class DmWWANInterface {
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="apn")
  private String apn;
  
  // Stored and returned as plain text exactly as read.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="password")
  private String password;
  
  // Kept as a String, so leading zeros in a value such as 0123 survive.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="pin")
  private String pin;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="user")
  private String user;
  
  /**
   * @return apn
   */
  public String getApn() {
    return this.apn;
  }
  
  /**
   * @return password
   */
  public String getPassword() {
    return this.password;
  }
  
  /**
   * @return pin
   */
  public String getPin() {
    return this.pin;
  }
  
  /**
   * @return user
   */
  public String getUser() {
    return this.user;
  }
  
  /**
   * @param apn
   */
  public void setApn(String apn) {
    this.apn = apn;
  }
  
  /**
   * @param password
   */
  public void setPassword(String password) {
    this.password = password;
  }
  
  /**
   * @param pin
   */
  public void setPin(String pin) {
    this.pin = pin;
  }
  
  /**
   * @param user
   */
  public void setUser(String user) {
    this.user = user;
  }
}
