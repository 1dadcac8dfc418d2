/*
 * Maps a tour document with a required version attribute, then inline tours entries and optional
 * ctos entries. The list getters create and store an empty list on first use, so callers can
 * append directly, while the setters replace the whole list reference.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"version"},
    elements = {"tours", "ctos"})
public class DmTDP {

  public DmTDP() {
  }

  // Returns the live field, so items added here are serialized as sibling ctos elements.
  public List<DmCTO> getCtos() {
    if (ctos == null) {
      ctos = new ArrayList<>();
    }

    return ctos;
  }

  public List<DmTour> getTours() {
    if (tours == null) {
      tours = new ArrayList<>();
    }

    return tours;
  }

  public String getVersion() {
    return version;
  }

  public void setCtos(List<DmCTO> ctos) {
    this.ctos = ctos;
  }

  public void setTours(List<DmTour> tours) {
    this.tours = tours;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @ElementList(entry = "ctos", inline = true, name = "ctos", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmCTO> ctos;

  // Required inline list: each DmTour is written as its own tours element directly under DmTDP,
  // with no wrapper.
  @ElementList(entry = "tours", inline = true, name = "tours", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTour> tours;

  // Required: reading fails without the version attribute, and writing fails while version is
  // null.
  @Attribute(name="version", required=true)
  private String version;
}
