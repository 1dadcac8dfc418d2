package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
  name = "DmWLanOptions"
)
@Order(
  attributes = {},
  elements = {"networkSSID", "securityType", "securityOptions"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmWLanOptions {

  @Element(name = "networkSSID", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private String networkSSID;

  // Inline: each option is a separate securityOptions element directly under the parent.
  @ElementList(name = "securityOptions", entry = "securityOptions", inline = true, required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private List<DmOption> securityOptions;

  // Free text rather than an enum, so any value passes through unchecked.
  @Element(name = "securityType", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private String securityType;

  /**
   * Gets the network ssid.
   *
   * @return the network ssid
   */
  public String getNetworkSSID() {
    return networkSSID;
  }

  /**
   * Gets the security options.
   *
   * @return the security options
   */
  public List<DmOption> getSecurityOptions() {
    // Never returns null. An absent securityOptions list becomes an empty list that the caller may
    // fill in place.
    if (securityOptions == null) {
      securityOptions = new ArrayList<>();
    }
    return this.securityOptions;
  }

  /**
   * Gets the security type.
   *
   * @return the security type
   */
  public String getSecurityType() {
    return securityType;
  }

  /**
   * Sets the network ssid.
   *
   * @param networkSSID the new network ssid
   */
  public void setNetworkSSID(String networkSSID) {
    this.networkSSID = networkSSID;
  }

  /**
   * Sets the security options.
   *
   * @param securityOptions the new security options
   */
  public void setSecurityOptions(List<DmOption> securityOptions) {
    this.securityOptions = securityOptions;
  }

  /**
   * Sets the security type.
   *
   * @param securityType the new security type
   */
  public void setSecurityType(String securityType) {
    this.securityType = securityType;
  }


}
