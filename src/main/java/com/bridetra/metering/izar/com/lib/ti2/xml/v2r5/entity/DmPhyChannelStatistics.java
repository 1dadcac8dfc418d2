package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * uplink is written before downlink. phy and channel are attributes and carry no namespace.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "uplink", "downlink" }, attributes = { "phy", "channel" })
@Root(name = "DmPhyChannelStatistics")
public class DmPhyChannelStatistics {

  // uplink and phy are required, while downlink and channel are optional. Statistics read without
  // a downlink element keep a null downlink.
  @Element(name = "uplink", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmUplinkChannelStatistics uplink;
  @Element(name = "downlink", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDownlinkChannelStatistics downlink;
  @Attribute(name = "phy", required = true)
  private String phy;
  @Attribute(name = "channel", required = false)
  private String channel;


  /**
   * Gets channel
   *
   * @return
   *      the channel
   */
  public String getChannel() {
    return channel;
  }

  /**
   * Gets the value of the downlink property.
   *
   * @return
   *     possible object is
   *     {@link DmDownlinkChannelStatistics }
   *
   */
  public DmDownlinkChannelStatistics getDownlink() {
    // Returns null when the downlink element was absent, because no default is created. Callers
    // must check before using it.
    return downlink;
  }

  /**
   * Gets the value of the phy property.
   *
   * @return
   *     possible object is
   *     {@link String }
   *
   */
  public String getPhy() {
    return phy;
  }

  /**
   * Gets the value of the uplink property.
   *
   * @return
   *     possible object is
   *     {@link DmUplinkChannelStatistics }
   *
   */
  public DmUplinkChannelStatistics getUplink() {
    return uplink;
  }



  /**
   * Sets channel
   *
   * @param value
   *          the channel to be set
   */
  public void setChannel(String value) {
    this.channel = value;
  }

  /**
   * Sets the value of the downlink property.
   *
   * @param value
   *     allowed object is
   *     {@link DmDownlinkChannelStatistics }
   *
   */
  public void setDownlink(DmDownlinkChannelStatistics value) {
    this.downlink = value;
  }

  /**
   * Sets the value of the phy property.
   *
   * @param value
   *     allowed object is
   *     {@link String }
   *
   */
  public void setPhy(String value) {
    this.phy = value;
  }

  /**
   * Sets the value of the uplink property.
   *
   * @param value
   *     allowed object is
   *     {@link DmUplinkChannelStatistics }
   *
   */
  public void setUplink(DmUplinkChannelStatistics value) {
    this.uplink = value;
  }
}
