package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This class / structure is not inherited from other classes
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "userUid", "encryptedPassword" }, attributes = {})
@Root(name = "DmPasswordBackup")
public class DmPasswordBackup {

  // Both elements are required, so a backup can be neither read nor written without a user uid and
  // an encrypted password. userUid is written first, then encryptedPassword. The class declares no
  // attributes, which is why @Order lists none.
  @Element(name = "userUid", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String userUid;
  @Element(name = "encryptedPassword", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String encryptedPassword;

  /**
   * Gets the value of the encryptedPassword property.
   *
   * @return
   *          possible object is
   *          {@link String }
   *
   */
  public String getEncryptedPassword() {
    return encryptedPassword;
  }

  /**
   * Gets the value of the userUid property.
   *
   * @return
   *          possible object is
   *          {@link String }
   *
   */
  public String getUserUid() {
    return userUid;
  }

  /**
   * Sets the value of the encryptedPassword property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setEncryptedPassword(String value) {
    this.encryptedPassword = value;
  }

  /**
   * Sets the value of the userUid property.
   *
   * @param value
   *          allowed object is
   *          {@link String }
   *
   */
  public void setUserUid(String value) {
    this.userUid = value;
  }

}
