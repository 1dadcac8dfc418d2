package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * DmTourInfo class.
 * 
 * 
 */
@Order(attributes = {}, elements = { "tourName", "storageId", "totalCount", "readCount", "alarmCount", "status",
    "type" })
@Root(name = "DmTourInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmTourInfo {

  // The fields are declared alphabetically, but they are written in the order tourName, storageId,
  // totalCount, readCount, alarmCount, status, type.
  @Element(name = "alarmCount", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Integer alarmCount;

  @Element(name = "readCount", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Integer readCount;

  // Both status and type are mandatory elements that carry enum constant names.
  @Element(name = "status", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTourStatus status;

  // The only optional element. It is held as a String, while DmTour and DmTourData hold storageId
  // as a Long, so copying between them needs a conversion, and this class accepts any text.
  @Element(name = "storageId", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String storageId;

  // The counts are boxed Integers and no relation between them is checked. A readCount or
  // alarmCount larger than totalCount is accepted as is.
  @Element(name = "totalCount", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private Integer totalCount;

  @Element(name = "tourName", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private String tourName;

  @Element(name = "type", required = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTourType type;

  /**
   * GetAlarmCount() method.
   * 
   * @return Integer
   */
  public Integer getAlarmCount() {
    return this.alarmCount;
  }

  /**
   * GetReadCount() method.
   * 
   * @return Integer
   */
  public Integer getReadCount() {
    return this.readCount;
  }

  /**
   * GetStatus() method.
   * 
   * @return DmTourStatus
   */
  public DmTourStatus getStatus() {
    return this.status;
  }

  /**
   * GetStorageId() method.
   * 
   * @return String
   */
  public String getStorageId() {
    return this.storageId;
  }

  /**
   * GetTotalCount() method.
   * 
   * @return Integer
   */
  public Integer getTotalCount() {
    return this.totalCount;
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
   * GetType() method.
   * 
   * @return DmTourType
   */
  public DmTourType getType() {
    return this.type;
  }

  /**
   * SetAlarmCount() method.
   * 
   * @param alarmCount Integer
   */
  public void setAlarmCount(final Integer alarmCount) {
    this.alarmCount = alarmCount;
  }

  /**
   * SetReadCount() method.
   * 
   * @param readCount Integer
   */
  public void setReadCount(final Integer readCount) {
    this.readCount = readCount;
  }

  /**
   * SetStatus() method.
   * 
   * @param status DmTourStatus
   */
  public void setStatus(final DmTourStatus status) {
    this.status = status;
  }

  /**
   * SetStorageId() method.
   * 
   * @param storageId String
   */
  public void setStorageId(final String storageId) {
    this.storageId = storageId;
  }

  /**
   * SetTotalCount() method.
   * 
   * @param totalCount Integer
   */
  public void setTotalCount(final Integer totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * SetTourName() method.
   * 
   * @param tourName String
   */
  public void setTourName(final String tourName) {
    this.tourName = tourName;
  }

  /**
   * SetType() method.
   * 
   * @param type DmTourType
   */
  public void setType(final DmTourType type) {
    this.type = type;
  }

}
