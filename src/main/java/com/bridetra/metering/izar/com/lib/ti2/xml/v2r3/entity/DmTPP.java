/*
 * Same shape as DmTDP, but the optional second list holds DmCTR entries named ctrs. It has a
 * required version attribute and required inline tours entries. The list getters create an empty
 * list when the field is null and store it, so callers can append to the returned list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"version"},
    elements = {"tours", "ctrs"})
public class DmTPP {

  public DmTPP() {
  }

  // Creates and keeps the list on first call, so the field is not null after this getter runs.
  public List<DmCTR> getCtrs() {
    if (ctrs == null) {
      ctrs = new ArrayList<>();
    }

    return ctrs;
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

  public void setCtrs(List<DmCTR> ctrs) {
    this.ctrs = ctrs;
  }

  public void setTours(List<DmTour> tours) {
    this.tours = tours;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @ElementList(entry = "ctrs", inline = true, name = "ctrs", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmCTR> ctrs;

  // Required inline list: each DmTour is written as a tours element directly under DmTPP, with no
  // wrapper element.
  @ElementList(entry = "tours", inline = true, name = "tours", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmTour> tours;

  @Attribute(name="version", required=true)
  private String version;
}
