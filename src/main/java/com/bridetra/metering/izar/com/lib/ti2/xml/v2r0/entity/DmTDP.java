package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
  name = "DmTDP"
)
@Order(
  attributes = {"version"},
  elements = {"tours"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmTDP {

  // Inline list: each tour appears as a repeated "tours" element directly under DmTDP, with no
  // wrapping container element.
  @ElementList(name = "tours", entry = "tours", inline = true, required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private List<DmTour> tours;

  // Required, so reading a document without the version attribute fails.
  @Attribute(name = "version", required = true)
  private String version;

  /**
   * Gets the tours.
   *
   * @return the tours
   */
  public List<DmTour> getTours() {
    // Created on first access, so the getter never returns null and callers can add tours to the
    // returned list in place.
    if (tours == null) {
      tours = new ArrayList<>();
    }
    return this.tours;
  }

  /**
   * Gets the version.
   *
   * @return the version
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets the tours.
   *
   * @param tours the new tours
   */
  public void setTours(List<DmTour> tours) {
    this.tours = tours;
  }

  /**
   * Sets the version.
   *
   * @param version the new version
   */
  public void setVersion(String version) {
    this.version = version;
  }

}
