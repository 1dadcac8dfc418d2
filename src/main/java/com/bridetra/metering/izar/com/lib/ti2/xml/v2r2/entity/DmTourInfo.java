/*
 * Summarises a tour's progress as child elements: name, optional storage id, total, read and alarm
 * counts, status and type. Every element except storageId is required, so reading fails if any of
 * them is missing. Writing also fails if any of those fields is null. Elements are written in the
 * order given by @Order, not in field order.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"tourName", "storageId", "totalCount", "readCount", "alarmCount", "status", "type"})
@Root(name="DmTourInfo")
public class DmTourInfo {
  
  // Counts are boxed Integers, and nothing here relates them to each other, so a readCount above
  // totalCount, say 12 of 10, is stored as given.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="alarmCount")
  private Integer alarmCount;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="readCount")
  private Integer readCount;
  
  // Written as the DmTourStatus constant name, for example STARTED; text matching no constant
  // fails on read.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="status")
  private DmTourStatus status;
  
  // A String here, unlike the Long storageId attributes of DmTour and DmTourData, so non-numeric
  // text is accepted.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="storageId")
  private String storageId;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="totalCount")
  private Integer totalCount;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="tourName")
  private String tourName;
  
  // The element named type holds a DmTourType such as READ_INSTALL, written by its constant name.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="type")
  private DmTourType type;
  
  /**
   * @return alarmCount
   */
  public Integer getAlarmCount() {
    return this.alarmCount;
  }
  
  /**
   * @return readCount
   */
  public Integer getReadCount() {
    return this.readCount;
  }
  
  /**
   * @return status
   */
  public DmTourStatus getStatus() {
    return this.status;
  }
  
  /**
   * @return storageId
   */
  public String getStorageId() {
    return this.storageId;
  }
  
  /**
   * @return totalCount
   */
  public Integer getTotalCount() {
    return this.totalCount;
  }
  
  /**
   * @return tourName
   */
  public String getTourName() {
    return this.tourName;
  }
  
  /**
   * @return type
   */
  public DmTourType getType() {
    return this.type;
  }
  
  /**
   * @param alarmCount
   */
  public void setAlarmCount(Integer alarmCount) {
    this.alarmCount = alarmCount;
  }
  
  /**
   * @param readCount
   */
  public void setReadCount(Integer readCount) {
    this.readCount = readCount;
  }
  
  /**
   * @param status
   */
  public void setStatus(DmTourStatus status) {
    this.status = status;
  }
  
  /**
   * @param storageId
   */
  public void setStorageId(String storageId) {
    this.storageId = storageId;
  }
  
  /**
   * @param totalCount
   */
  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }
  
  /**
   * @param tourName
   */
  public void setTourName(String tourName) {
    this.tourName = tourName;
  }
  
  /**
   * @param type
   */
  public void setType(DmTourType type) {
    this.type = type;
  }
}
