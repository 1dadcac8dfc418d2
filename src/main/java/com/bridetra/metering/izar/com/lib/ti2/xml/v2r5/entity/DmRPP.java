package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Read Parameter Package for setting a configuration in a device
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "sdl" }, attributes = { "version" })
@Root(name = "DmRPP")
public class DmRPP {

  // Everything is optional, so a DmRPP may hold only a version attribute, or nothing at all.
  @Attribute(name = "version", required = false)
  private String version;
  // Inline list: each DmSensorDataList is written as a separate sdl element, with no wrapper.
  @ElementList(name = "sdl", entry = "sdl", inline = true, required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmSensorDataList> sdl;

  /**
   * Gets the value of the sdl property.
   * If not present an empty list is returned.
   *
   * @return
   *     list of DmSensorDataList to be set
   *
   */
  public List<DmSensorDataList> getSdl() {
    // Creates and keeps an empty list on first call, so entries added to the returned list are
    // written out.
    if (sdl == null) {
      sdl = new ArrayList<DmSensorDataList>();
    }
    return sdl;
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
   * Sets the value of the sdl property.
   *
   * @param value
   *     list of DmSensorDataList to be set
   * @see #getSdl()
   */
  public void setSdl(List<DmSensorDataList> value) {
    this.sdl = value;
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
