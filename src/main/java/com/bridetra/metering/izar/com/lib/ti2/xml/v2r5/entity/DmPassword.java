package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The description of an encrypted password for a user
 * 
 * 
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "extensions" }, attributes = { "type", "code", "keyVersion", "protocol", "keyCounter", "role", "to", "keyID", "from" })
@Root(name = "DmPassword")
public class DmPassword {

  // extensions is the only child element, and everything else is an attribute. The attributes
  // carry no @Namespace, so they are written without a namespace prefix.
  @Element(name = "extensions", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTaggedValues extensions;
  @Attribute(name = "from", required = false)
  private String from;
  @Attribute(name = "role", required = false)
  private String role;
  @Attribute(name = "protocol", required = false)
  private String protocol;
  @Attribute(name = "type", required = false)
  private String type;
  // code, to and keyID are the required attributes. Reading fails if one of them is absent, and
  // writing fails while one of them is null.
  @Attribute(name = "code", required = true)
  private String code;
  @Attribute(name = "to", required = true)
  private String to;
  // These are boxed Integers, so an omitted attribute reads as null rather than 0. Unboxing an
  // unset keyCounter or keyVersion throws NullPointerException.
  @Attribute(name = "keyCounter", required = false)
  private Integer keyCounter;
  @Attribute(name = "keyVersion", required = false)
  private Integer keyVersion;
  // keyID is required, but the field is boxed. A newly constructed instance holds null here until
  // setKeyID is called, so getKeyID can still return null.
  @Attribute(name = "keyID", required = true)
  private Integer keyID;

  /**
   * Gets the value of the code property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getCode() {
    return code;
  }

  /**
   * Gets the value of the extensions property.
   *
   * @return
   *     possible object is
   *     {@link DmTaggedValues }
   *
   */
  public DmTaggedValues getExtensions() {
    // May return null, because extensions is optional and no empty default is created for it.
    return extensions;
  }

  /**
   * Gets the value of the from property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getFrom() {
    return from;
  }

  /**
   * Gets the value of the keyCounter property.
   *
   * @return
   *     possible object is
   *     {@link Integer }
   *
   */
  public Integer getKeyCounter() {
    return keyCounter;
  }

  /**
   * Gets the value of the keyID property.
   *
   * @return
   *     possible object is
   *     {@link Integer }
   *
   */
  public Integer getKeyID() {
    return keyID;
  }

  /**
   * Gets the value of the keyVersion property.
   *
   * @return
   *     possible object is
   *     {@link Integer }
   *
   */
  public Integer getKeyVersion() {
    return keyVersion;
  }

  /**
   * Gets the value of the protocol property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getProtocol() {
    return protocol;
  }

  /**
   * Gets the value of the role property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getRole() {
    return role;
  }

  /**
   * Gets the value of the to property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getTo() {
    return to;
  }

  /**
   * Gets the value of the type property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the value of the code property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setCode(String value) {
    this.code = value;
  }

  /**
   * Sets the value of the extensions property.
   *
   * @param value
   *     allowed object is
   *     {@link DmTaggedValues }
   *
   */
  public void setExtensions(DmTaggedValues value) {
    this.extensions = value;
  }

  /**
   * Sets the value of the from property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setFrom(String value) {
    this.from = value;
  }

  /**
   * Sets the value of the keyCounter property.
   *
   * @param value
   *     allowed object is
   *     {@link Integer }
   *
   */
  public void setKeyCounter(Integer value) {
    this.keyCounter = value;
  }

  /**
   * Sets the value of the keyID property.
   *
   * @param value
   *     allowed object is
   *     {@link Integer }
   *
   */
  public void setKeyID(Integer value) {
    this.keyID = value;
  }

  /**
   * Sets the value of the keyVersion property.
   *
   * @param value
   *     allowed object is
   *     {@link Integer }
   *
   */
  public void setKeyVersion(Integer value) {
    this.keyVersion = value;
  }

  /**
   * Sets the value of the protocol property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setProtocol(String value) {
    this.protocol = value;
  }

  /**
   * Sets the value of the role property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setRole(String value) {
    this.role = value;
  }

  /**
   * Sets the value of the to property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setTo(String value) {
    this.to = value;
  }

  /**
   * Sets the value of the type property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setType(String value) {
    this.type = value;
  }
}
