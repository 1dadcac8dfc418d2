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
 * Join data for the specified LoRa device
 * Connection settings for the LoRa device
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "metaData", "eui64", "appEui", "appKey" }, attributes = { "name" })
@Root(name = "DmNsmDevice_LoRaJoin")
public class DmNsmDeviceLoRaJoin {

  // name is the only attribute and is optional. A null name is left out when written.
  @Attribute(name = "name", required = false)
  private String name;
  // Inline list: each entry is written as its own metaData element directly under the root, with
  // no wrapping element. If the list is absent on read, the field stays null.
  @ElementList(name = "metaData", entry = "metaData", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTaggedValue> metaData;
  // eui64, appEui and appKey are required. Reading fails if any of them is absent, and writing
  // fails while any of them is null.
  @Element(name = "eui64", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String eui64;
  @Element(name = "appEui", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String appEui;
  @Element(name = "appKey", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String appKey;


  /**
   * Gets the value of the appEui property.
   *
   * @return
   *         possible object is
   *         String
   */
  public String getAppEui() {
    return appEui;
  }

  /**
   * Gets the value of the appKey property.
   *
   * @return
   *         possible object is
   *         String
   */
  public String getAppKey() {
    return appKey;
  }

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
    // Creates and keeps an empty list on first call, so entries added to the returned list are
    // serialized. A null passed to setMetaData is replaced here on the next call.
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
   * Sets the value of the appEui property.
   *
   * @param value
   *          allowed object is
   *          String
   */
  public void setAppEui(String value) {
    this.appEui = value;
  }

  /**
   * Sets the value of the appKey property.
   *
   * @param value
   *          allowed object is
   *          String
   */
  public void setAppKey(String value) {
    this.appKey = value;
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

}
