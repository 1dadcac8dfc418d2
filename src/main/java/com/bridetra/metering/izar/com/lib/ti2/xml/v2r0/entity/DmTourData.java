package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
  name = "DmTourData"
)
@Order(
  attributes = {"storageId", "adHocTour", "tourName", "readingDate"},
  elements = {}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmTourData {

  // Boxed Boolean. It is required on read, so a parsed instance always has it, but a constructed
  // one holds null until set.
  @Attribute(name = "adHocTour", required = true)
  private Boolean adHocTour;

  // Kept as text, with no date format checked here.
  @Attribute(name = "readingDate", required = false)
  private String readingDate;

  @Attribute(name = "storageId", required = false)
  private Long storageId;

  @Attribute(name = "tourName", required = true)
  private String tourName;

  /**
   * Gets the ad hoc tour.
   *
   * @return the ad hoc tour
   */
  public Boolean getAdHocTour() {
    return adHocTour;
  }

  /**
   * Gets the reading date.
   *
   * @return the reading date
   */
  public String getReadingDate() {
    return readingDate;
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
   * Sets the ad hoc tour.
   *
   * @param adHocTour the new ad hoc tour
   */
  public void setAdHocTour(Boolean adHocTour) {
    this.adHocTour = adHocTour;
  }

  /**
   * Sets the reading date.
   *
   * @param readingDate the new reading date
   */
  public void setReadingDate(String readingDate) {
    this.readingDate = readingDate;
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
