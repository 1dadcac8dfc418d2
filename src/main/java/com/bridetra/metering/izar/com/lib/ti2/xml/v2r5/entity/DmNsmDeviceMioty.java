package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Join data for the specified mioty device
 * 
 * 
 * Connection settings for the mioty device
 * 
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "eui64", "shortId", "nwKey" }, attributes = { "name" })
@Root(name = "DmNsmDevice_Mioty")
public class DmNsmDeviceMioty {

  // Same layout as the LoRa join: an optional name attribute, then metaData, eui64, shortId and
  // nwKey in the order given by @Order.
  @Attribute(name = "name", required = false)
  private String name;
  // Inline list with no wrapper. Entries sit directly under DmNsmDevice_Mioty as repeated metaData
  // elements, ahead of eui64.
  @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTaggedValue> metaData;
  // eui64, shortId and nwKey are all required. A read fails when one of them is absent, and a
  // write fails while one of them is still null.
  @Element(name = "eui64", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String eui64;
  @Element(name = "shortId", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String shortId;
  @Element(name = "nwKey", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String nwKey;
  /**
   * Gets the value of the eui64 property.
   *
   * @return
   *         possible object is
   *         String
   */
  public String getEui64() {
    return eui64;
  }

  /**
   * Gets the value of the metaData property.
   * If not present an empty list is returned.
   *
   * @return
   *         list of metadata information items
   */
  public List<DmTaggedValue> getMetaData() {
    // Replaces null with an empty list that stays attached to the field, so entries added to the
    // returned list end up in the output.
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
   * Gets the value of the nwKey property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getNwKey() {
      return nwKey;
  }

  /**
   * Gets the value of the shortId property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getShortId() {
      return shortId;
  }
  /**
   * Sets the value of the eui64 property.
   *
   * @param value
   *          allowed object is
   *          String
   */
  public void setEui64(String value) {
    this.eui64 = value;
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
   * Sets the value of the nwKey property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setNwKey(String value) {
      this.nwKey = value;
  }

  /**
   * Sets the value of the shortId property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setShortId(String value) {
      this.shortId = value;
  }
}
