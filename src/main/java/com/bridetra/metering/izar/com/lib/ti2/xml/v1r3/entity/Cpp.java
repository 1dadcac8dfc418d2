/*
 * Maps a cpp XML element: a required version attribute string and an optional nested fwUpgrade
 * element read into a FwUpgrade object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "version" }, elements = { "fwUpgrade" })
@Root(name="cpp")
public class Cpp {
  // Stays null when the document has no fwUpgrade element, so callers must check before use.
  @Element(name="fwUpgrade", required=false)
  private FwUpgrade fwUpgrade;
  @Attribute(name="version", required=true)
  private String version;

  public FwUpgrade getFwUpgrade() {
    return fwUpgrade;
  }

  public String getVersion() {
    return version;
  }

  public void setFwUpgrade(FwUpgrade fwUpgrade) {
    this.fwUpgrade = fwUpgrade;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
