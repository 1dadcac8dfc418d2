package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Read Data Package for device data
 * 
 * 
 * 
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "deviceIds", "meters" }, attributes = { "ContentType", "version", "dataActuality" })
@Root(name = "DmRDP")
public class DmRDP {

  // The XML attribute is named ContentType with a capital C, while the field is contentType.
  // @Order refers to the XML name, so the entry there must keep the same spelling as this
  // annotation.
  @Attribute(name = "ContentType", required = false)
  private DmTelegramContentType contentType;
  // version and dataActuality are kept as free text and not parsed here. All three attributes are
  // optional.
  @Attribute(name = "version", required = false)
  private String version;
  @Attribute(name = "dataActuality", required = false)
  private String dataActuality;
  // Both lists are inline and optional. deviceIds entries are written first, then meters entries,
  // each repeated directly under DmRDP.
  @ElementList(name = "deviceIds", entry = "deviceIds", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<String> deviceIds;
  @ElementList(name = "meters", entry = "meters", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmMeter> meters;



  /**
   * Gets the value of the contentType property.
   *
   * @return
   *     possible object is
   *     {@link DmTelegramContentType }
   *
   */
  public DmTelegramContentType getContentType() {
    return contentType;
  }

  /**
   * Gets the value of the dataActuality property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getDataActuality() {
    return dataActuality;
  }

  /**
   * Gets the value of the deviceIds property.
   * If not present an empty list is returned.
   *
   * @return
   *     list of device Ids
   */
  public List<String> getDeviceIds() {
    // Creates and keeps an empty list, so a package read without deviceIds returns an empty list
    // rather than null.
    if (deviceIds == null) {
      deviceIds = new ArrayList<String>();
    }
    return deviceIds;
  }

  /**
   * Gets the value of the meters property.
   * If not present an empty list is returned.
   *
   * @return
   *     list of the meters
   */
  public List<DmMeter> getMeters() {
    // Same lazy rule as getDeviceIds. Meters added to the returned list are serialized.
    if (meters == null) {
      meters = new ArrayList<DmMeter>();
    }
    return meters;
  }

  /**
   * Gets the value of the version property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the value of the contentType property.
   *
   * @param value
   *     allowed object is
   *     {@link DmTelegramContentType }
   *
   */
  public void setContentType(DmTelegramContentType value) {
    this.contentType = value;
  }

  /**
   * Sets the value of the dataActuality property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setDataActuality(String value) {
    this.dataActuality = value;
  }

  /**
   * Sets the value of the deviceIds property.
   *
   * @param value
   *     allowed object is
   *     list of device Ids
   *
   */
  public void setDeviceIds(List<String> value) {
    this.deviceIds = value;
  }

  /**
   * Sets the value of the meters property.
   *
   * @param value
   *     allowed object is
   *     list of the meters
   *
   */
  public void setMeters(List<DmMeter> value) {
    this.meters = value;
  }

  /**
   * Sets the value of the version property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setVersion(String value) {
    this.version = value;
  }

}
