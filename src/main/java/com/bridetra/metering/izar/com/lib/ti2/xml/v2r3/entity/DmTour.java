/*
 * Maps one planned tour. It has the required attributes storageId and tourName, the optional
 * attributes allowUpdates and plannedReadingDate, and a required inline list of metering points.
 * getPoints creates and stores an empty list when the field is null, so callers can add points to
 * the returned list. Attributes are written in the order storageId, allowUpdates, tourName,
 * plannedReadingDate, followed by the points entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTour")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"storageId", "allowUpdates", "tourName", "plannedReadingDate"},
    elements = {"points"})
public class DmTour {

  public DmTour() {
  }

  // Boxed Boolean: null means the attribute was absent, which is distinct from false.
  public Boolean getAllowUpdates() {
    return allowUpdates;
  }

  public String getPlannedReadingDate() {
    return plannedReadingDate;
  }

  // Returns the live list, so adding items here changes what is serialized; after this call the
  // field is no longer null.
  public List<DmMeteringPoint> getPoints() {
    if (points == null) {
      points = new ArrayList<>();
    }

    return points;
  }

  public Long getStorageId() {
    return storageId;
  }

  public String getTourName() {
    return tourName;
  }

  public void setAllowUpdates(Boolean allowUpdates) {
    this.allowUpdates = allowUpdates;
  }

  public void setPlannedReadingDate(String plannedReadingDate) {
    this.plannedReadingDate = plannedReadingDate;
  }

  public void setPoints(List<DmMeteringPoint> points) {
    this.points = points;
  }

  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }

  public void setTourName(String tourName) {
    this.tourName = tourName;
  }

  @Attribute(name="allowUpdates", required=false)
  private Boolean allowUpdates;

  // Kept as a raw string; the date format is not checked here.
  @Attribute(name="plannedReadingDate", required=false)
  private String plannedReadingDate;

  // Each DmMeteringPoint is written as a points element directly under DmTour, with no wrapping
  // element.
  @ElementList(entry = "points", inline = true, name = "points", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmMeteringPoint> points;

  // Required here, while the same-named attribute is optional in DmTourData.
  @Attribute(name="storageId", required=true)
  private Long storageId;

  @Attribute(name="tourName", required=true)
  private String tourName;
}
