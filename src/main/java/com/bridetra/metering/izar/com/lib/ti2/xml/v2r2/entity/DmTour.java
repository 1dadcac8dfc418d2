/*
 * Describes a reading tour as an XML element whose identity and settings are attributes and whose
 * metering points follow as repeated points elements. storageId and tourName are required
 * attributes, while allowUpdates and plannedReadingDate are optional. plannedReadingDate is kept
 * as an unparsed string.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"storageId", "allowUpdates", "tourName", "plannedReadingDate"}, elements = {"points"})
@Root(name="DmTour")
public class DmTour {
  
  // Boxed Boolean, so an absent attribute reads as null rather than false.
  @Attribute(required=false, name="allowUpdates")
  private Boolean allowUpdates;
  
  @Attribute(required=false, name="plannedReadingDate")
  private String plannedReadingDate;
  
  // Inline: each DmMeteringPoint appears as its own points child with no wrapping element.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @ElementList(inline=true, entry="points", required=true, name="points")
  private List<DmMeteringPoint> points;
  
  @Attribute(required=true, name="storageId")
  private Long storageId;
  
  @Attribute(required=true, name="tourName")
  private String tourName;
  
  /**
   * @return allowUpdates
   */
  public Boolean getAllowUpdates() {
    return this.allowUpdates;
  }
  
  /**
   * @return plannedReadingDate
   */
  public String getPlannedReadingDate() {
    return this.plannedReadingDate;
  }
  
  /**
   * @return points
   */
  public List<DmMeteringPoint> getPoints() {
    // Creates and stores an empty list on first access, so callers may add points directly to the
    // returned list. The serializer reads the field rather than this getter, so a tour whose list
    // was never requested, or was set to null, fails to write because the list is required.
    if (points == null) {
      points = new ArrayList<DmMeteringPoint>();
    }
    return this.points;
  }
  
  /**
   * @return storageId
   */
  public Long getStorageId() {
    return this.storageId;
  }
  
  /**
   * @return tourName
   */
  public String getTourName() {
    return this.tourName;
  }
  
  /**
   * @param allowUpdates
   */
  public void setAllowUpdates(Boolean allowUpdates) {
    this.allowUpdates = allowUpdates;
  }
  
  /**
   * @param plannedReadingDate
   */
  public void setPlannedReadingDate(String plannedReadingDate) {
    this.plannedReadingDate = plannedReadingDate;
  }
  
  /**
   * @param points
   */
  public void setPoints(List<DmMeteringPoint> points) {
    this.points = points;
  }
  
  /**
   * @param storageId
   */
  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }
  
  /**
   * @param tourName
   */
  public void setTourName(String tourName) {
    this.tourName = tourName;
  }
}
