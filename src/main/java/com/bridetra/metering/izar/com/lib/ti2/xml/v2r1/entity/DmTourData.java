package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTourData class.
 * 
 * 
 */
@Order(attributes = { "storageId", "adHocTour", "tourName", "readingDate" }, elements = {})
@Root(name = "DmTourData")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmTourData {

  // With no required flag, this attribute is mandatory. The Boolean is boxed, but a null value
  // fails on write and a missing attribute fails on read.
  @Attribute(name = "adHocTour")
  private Boolean adHocTour;

  // Kept as plain text. This class does no date parsing or format check.
  @Attribute(name = "readingDate", required = false)
  private String readingDate;

  // Optional here, though DmTour requires it. Null leaves the attribute out.
  @Attribute(name = "storageId", required = false)
  private Long storageId;

  // Mandatory, because the default required flag applies.
  @Attribute(name = "tourName")
  private String tourName;

  /**
   * GetAdHocTour() method.
   * 
   * @return Boolean
   */
  public Boolean getAdHocTour() {
    return this.adHocTour;
  }

  /**
   * GetReadingDate() method.
   * 
   * @return String
   */
  public String getReadingDate() {
    return this.readingDate;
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
   * SetAdHocTour() method.
   * 
   * @param adHocTour Boolean
   */
  public void setAdHocTour(final Boolean adHocTour) {
    this.adHocTour = adHocTour;
  }

  /**
   * SetReadingDate() method.
   * 
   * @param readingDate String
   */
  public void setReadingDate(final String readingDate) {
    this.readingDate = readingDate;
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
