/*
 * Binds a tour to XML through Simple XML. The storage id, update flag, tour name and planned
 * reading date travel as attributes in that @Order sequence, and the metering points follow as
 * repeated points elements. Storage id, tour name and the point list are marked required, while
 * the other two attributes may be absent and then stay null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTour class.
 * 
 * 
 */
@Order(attributes = { "storageId", "allowUpdates", "tourName", "plannedReadingDate" }, elements = { "points" })
@Root(name = "DmTour")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmTour {

  @Attribute(name = "allowUpdates", required = false)
  private Boolean allowUpdates;

  // Kept as raw text, with no date parsing or format check here.
  @Attribute(name = "plannedReadingDate", required = false)
  private String plannedReadingDate;

  // Inline, so each point is its own points element directly under the tour, with no wrapper
  // element.
  @ElementList(entry = "points", inline = true, name = "points", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmMeteringPoint> points;

  @Attribute(name = "storageId", required = true)
  private Long storageId;

  @Attribute(name = "tourName", required = true)
  private String tourName;

  /**
   * GetAllowUpdates() method.
   * 
   * @return Boolean
   */
  public Boolean getAllowUpdates() {
    return this.allowUpdates;
  }

  /**
   * GetPlannedReadingDate() method.
   * 
   * @return String
   */
  public String getPlannedReadingDate() {
    return this.plannedReadingDate;
  }

  /**
   * GetPoints() method.
   * 
   * @return List<DmMeteringPoint>
   */
  public List<DmMeteringPoint> getPoints() {
    // Created lazily so callers can add points to a new tour without setPoints; the same instance
    // comes back later, so edits through it change this tour.
    if (this.points == null) {
      this.points = new ArrayList<DmMeteringPoint>();
    }
    return this.points;
  }

  /**
   * GetStorageId() method.
   * 
   * @return Long
   */
  public Long getStorageId() {
    return this.storageId;
  }

  /**
   * GetTourName() method.
   * 
   * @return String
   */
  public String getTourName() {
    return this.tourName;
  }

  /**
   * SetAllowUpdates() method.
   * 
   * @param allowUpdates Boolean
   */
  public void setAllowUpdates(final Boolean allowUpdates) {
    this.allowUpdates = allowUpdates;
  }

  /**
   * SetPlannedReadingDate() method.
   * 
   * @param plannedReadingDate String
   */
  public void setPlannedReadingDate(final String plannedReadingDate) {
    this.plannedReadingDate = plannedReadingDate;
  }

  /**
   * SetPoints() method.
   * 
   * @param points List<DmMeteringPoint>
   */
  public void setPoints(final List<DmMeteringPoint> points) {
    // Stores the caller's list itself, not a copy; passing null makes the next getPoints call put
    // an empty list in its place.
    this.points = points;
  }

  /**
   * SetStorageId() method.
   * 
   * @param storageId Long
   */
  public void setStorageId(final Long storageId) {
    this.storageId = storageId;
  }

  /**
   * SetTourName() method.
   * 
   * @param tourName String
   */
  public void setTourName(final String tourName) {
    this.tourName = tourName;
  }

}
