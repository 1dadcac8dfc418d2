package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * One tour with its metering points. storageId and tourName are required attributes.
 * plannedReadingDate is optional and kept as an unparsed String.
 */
@Root(
  name = "DmTour"
)
@Order(
  attributes = {"storageId", "tourName", "plannedReadingDate"},
  elements = {"points"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmTour {

  @Attribute(name = "plannedReadingDate", required = false)
  private String plannedReadingDate;

  // Points are written inline as repeated "points" elements with no wrapper. The entry name is
  // plural even though each entry holds one DmMeteringPoint.
  @ElementList(name = "points", entry = "points", inline = true, required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private List<DmMeteringPoint> points;

  @Attribute(name = "storageId", required = true)
  private Long storageId;

  @Attribute(name = "tourName", required = true)
  private String tourName;

  /**
   * Gets the planned reading date.
   *
   * @return the planned reading date
   */
  public String getPlannedReadingDate() {
    return plannedReadingDate;
  }

  /**
   * Gets the points.
   *
   * @return the points
   */
  public List<DmMeteringPoint> getPoints() {
    // Created on first access, so callers always get a live, modifiable list, even on a freshly
    // constructed tour.
    if (points == null) {
      points = new ArrayList<>();
    }
    return this.points;
  }

  /**
   * Gets the storage id.
   *
   * @return the storage id
   */
  public Long getStorageId() {
    return storageId;
  }

  /**
   * Gets the tour name.
   *
   * @return the tour name
   */
  public String getTourName() {
    return tourName;
  }

  /**
   * Sets the planned reading date.
   *
   * @param plannedReadingDate the new planned reading date
   */
  public void setPlannedReadingDate(String plannedReadingDate) {
    this.plannedReadingDate = plannedReadingDate;
  }

  /**
   * Sets the points.
   *
   * @param points the new points
   */
  public void setPoints(List<DmMeteringPoint> points) {
    this.points = points;
  }

  /**
   * Sets the storage id.
   *
   * @param storageId the new storage id
   */
  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }

  /**
   * Sets the tour name.
   *
   * @param tourName the new tour name
   */
  public void setTourName(String tourName) {
    this.tourName = tourName;
  }

}
