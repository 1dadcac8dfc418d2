/*
 * Carries wireless network settings as XML elements: a required network SSID, a required security
 * type string and any number of security options, written in that order by @Order. The option list
 * is inline, so each option appears as its own securityOptions element directly under the parent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmWLanOptions class.
 * 
 * 
 */
@Order(attributes = {}, elements = { "networkSSID", "securityType", "securityOptions" })
@Root(name = "DmWLanOptions")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmWLanOptions {

  @Element(name = "networkSSID", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String networkSSID;

  // Optional, and null until getSecurityOptions is called or a list is set.
  @ElementList(entry = "securityOptions", inline = true, name = "securityOptions", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmOption> securityOptions;

  @Element(name = "securityType", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String securityType;

  /**
   * GetNetworkSSID() method.
   * 
   * @return String
   */
  public String getNetworkSSID() {
    return this.networkSSID;
  }

  /**
   * GetSecurityOptions() method.
   * 
   * @return List<DmOption>
   */
  public List<DmOption> getSecurityOptions() {
    // Lazy creation lets callers append options directly; the stored instance is returned, so
    // changes to it affect this object.
    if (this.securityOptions == null) {
      this.securityOptions = new ArrayList<DmOption>();
    }
    return this.securityOptions;
  }

  /**
   * GetSecurityType() method.
   * 
   * @return String
   */
  public String getSecurityType() {
    return this.securityType;
  }

  /**
   * SetNetworkSSID() method.
   * 
   * @param networkSSID String
   */
  public void setNetworkSSID(final String networkSSID) {
    this.networkSSID = networkSSID;
  }

  /**
   * SetSecurityOptions() method.
   * 
   * @param securityOptions List<DmOption>
   */
  public void setSecurityOptions(final List<DmOption> securityOptions) {
    // Keeps the caller's list rather than a copy; null is accepted and the getter later swaps in
    // an empty list.
    this.securityOptions = securityOptions;
  }

  /**
   * SetSecurityType() method.
   * 
   * @param securityType String
   */
  public void setSecurityType(final String securityType) {
    this.securityType = securityType;
  }

}
