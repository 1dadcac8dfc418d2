package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "host", "version", "key", "active" }, attributes = { "name" })
@Root(name = "DmNtpServer")
public class DmNtpServer {

  @Attribute(name = "name", required = false)
  private String name;
  @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTaggedValue> metaData;
  @Element(name = "host", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmHost host;
  // version and active are boxed types, so an absent element stays null instead of defaulting to 0
  // or false. Callers must check before unboxing.
  @Element(name = "version", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Integer version;
  // Inline list: zero or more key elements follow version directly, with no wrapper element.
  @ElementList(name = "key", entry = "key", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmNtpKey> key;
  @Element(name = "active", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Boolean active;


  /**
   * Gets the value of the active property.
   *
   * @return
   *     possible object is
   *     {@link Boolean }
   *
   */
  public Boolean getActive() {
    return active;
  }

  /**
   * Gets the value of the host property.
   *
   * @return
   *     possible object is
   *     {@link DmHost }
   *
   */
  public DmHost getHost() {
    return host;
  }

  /**
   * Gets the value of the key property.
   * If not present an empty list is returned.
   *
   * @return
   *     list of Ntp Server Key
   *
   */
  public List<DmNtpKey> getKey() {
    // Returns the stored list and creates it empty on first use. When setKey was never called,
    // adding to this list is how keys get attached.
    if (key == null) {
      key = new ArrayList<DmNtpKey>();
    }
    return key;
  }

  /**
   * Gets the value of the metaData property.
   * If not present an empty list is returned.
   *
   * @return
   *         list of metadata information items
   */
  public List<DmTaggedValue> getMetaData() {
    // Same lazy empty-list rule as getKey. A null given to setMetaData is replaced here.
    if (metaData == null) {
      metaData = new ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  /**
   * Gets name
   *
   * @return
   *          the name
   */
  public String getName() {
    return name;
  }

  /**
   * Gets the value of the version property.
   *
   * @return
   *     possible object is
   *     {@link Integer }
   *
   */
  public Integer getVersion() {
    return version;
  }



  /**
   * Sets the value of the active property.
   *
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *
   */
  public void setActive(Boolean value) {
    this.active = value;
  }

  /**
   * Sets the value of the host property.
   *
   * @param value
   *     allowed object is
   *     {@link DmHost }
   *
   */
  public void setHost(DmHost value) {
    this.host = value;
  }

  /**
   * Sets the value of the key property.
   *
   * @param value
   *          the key to be set
   * @see #getKey()
   */
  public void setKey(List<DmNtpKey> value) {
    this.key = value;
  }

  /**
   * Sets the value of the metaData property.
   *
   * @param metaData
   *          the metaData to be set
   * @see #getMetaData()
   */
  public void setMetaData(List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  /**
   * Sets name
   *
   * @param value
   *          the name to be set
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Sets the value of the version property.
   *
   * @param value
   *     allowed object is
   *     {@link Integer }
   *
   */
  public void setVersion(Integer value) {
    this.version = value;
  }
}
