/*
 * Carries a tour's identity and reading details purely as attributes, with no child elements. Only
 * adHocTour and tourName are required; storageId and readingDate may be absent and then stay null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {"storageId", "adHocTour", "tourName", "readingDate"}, elements = {})
@Root(name="DmTourData")
public class DmTourData {
  
  // Boxed Boolean yet required, so a document without adHocTour fails to read instead of
  // defaulting to false.
  @Attribute(required=true, name="adHocTour")
  private Boolean adHocTour;
  
  // Kept as raw text; no date parsing happens in this class.
  @Attribute(required=false, name="readingDate")
  private String readingDate;
  
  // Optional here, while DmTour requires the same attribute, so a record without a storage id is
  // still accepted.
  @Attribute(required=false, name="storageId")
  private Long storageId;
  
  @Attribute(required=true, name="tourName")
  private String tourName;
  
  /**
   * @return adHocTour
   */
  public Boolean getAdHocTour() {
    return this.adHocTour;
  }
  
  /**
   * @return readingDate
   */
  public String getReadingDate() {
    return this.readingDate;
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
   * @param adHocTour
   */
  public void setAdHocTour(Boolean adHocTour) {
    this.adHocTour = adHocTour;
  }
  
  /**
   * @param readingDate
   */
  public void setReadingDate(String readingDate) {
    this.readingDate = readingDate;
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
