package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Both children are required, so an instance with a null type or value cannot be written. type is
 * an enum and maps to XML by constant name.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "type", "value" })
@Root(name = "DmNtpKey")
public class DmNtpKey {

  @Element(name = "type", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmEnumNtpKeyType type;
  @Element(name = "value", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String value;

  /**
   * Gets the value of the type property.
   *
   * @return
   *     possible object is
   *     {@link DmEnumNtpKeyType }
   *
   */
  public DmEnumNtpKeyType getType() {
    return type;
  }

  /**
   * Gets the value of the value property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getValue() {
    return value;
  }



  /**
   * Sets the value of the type property.
   *
   * @param value
   *     allowed object is
   *     {@link DmEnumNtpKeyType }
   *
   */
  public void setType(DmEnumNtpKeyType value) {
    this.type = value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setValue(String value) {
    this.value = value;
  }
}
