/*
 * Describes the tour a reading belongs to, using only attributes and no child elements. adHocTour
 * and tourName are required; storageId and readingDate are optional. Values are plain boxed fields
 * with no parsing or checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmTourData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"storageId", "adHocTour", "tourName", "readingDate"},
    elements = {})
public class DmTourData {

  public DmTourData() {
  }

  public Boolean getAdHocTour() {
    return adHocTour;
  }

  public String getReadingDate() {
    return readingDate;
  }

  public Long getStorageId() {
    return storageId;
  }

  public String getTourName() {
    return tourName;
  }

  public void setAdHocTour(Boolean adHocTour) {
    this.adHocTour = adHocTour;
  }

  public void setReadingDate(String readingDate) {
    this.readingDate = readingDate;
  }

  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }

  public void setTourName(String tourName) {
    this.tourName = tourName;
  }

  // Required Boolean: reading fails without it, and writing fails while it is null.
  @Attribute(name="adHocTour", required=true)
  private Boolean adHocTour;

  @Attribute(name="readingDate", required=false)
  private String readingDate;

  // Optional here, unlike DmTour, so an ad hoc tour can be read without a storageId.
  @Attribute(name="storageId", required=false)
  private Long storageId;

  @Attribute(name="tourName", required=true)
  private String tourName;
}
