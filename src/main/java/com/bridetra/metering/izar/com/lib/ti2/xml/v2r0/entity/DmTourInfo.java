package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
  name = "DmTourInfo"
)
@Order(
  attributes = {},
  elements = {"tourName", "storageId", "totalCount", "readCount", "alarmCount", "status", "type"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmTourInfo {

  // The counts are boxed Integers, and nothing here checks that readCount or alarmCount stay
  // within totalCount.
  @Element(name = "alarmCount", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private Integer alarmCount;

  @Element(name = "readCount", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private Integer readCount;

  // status and type are read by enum constant name, so the text must match DmTourStatus and
  // DmTourType exactly, including case.
  @Element(name = "status", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private DmTourStatus status;

  // Unlike DmTour and DmTourData, storageId here is a String element, not a Long attribute, and it
  // may be absent.
  @Element(name = "storageId", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private String storageId;

  @Element(name = "totalCount", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private Integer totalCount;

  @Element(name = "tourName", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private String tourName;

  @Element(name = "type", required = true)
  @Namespace(reference = "http://www.vendor.example/")
  private DmTourType type;

  /**
   * Gets the alarm count.
   *
   * @return the alarm count
   */
  public Integer getAlarmCount() {
    return alarmCount;
  }

  /**
   * Gets the read count.
   *
   * @return the read count
   */
  public Integer getReadCount() {
    return readCount;
  }

  /**
   * Gets the status.
   *
   * @return the status
   */
  public DmTourStatus getStatus() {
    return status;
  }

  /**
   * Gets the storage id.
   *
   * @return the storage id
   */
  public String getStorageId() {
    return storageId;
  }

  /**
   * Gets the total count.
   *
   * @return the total count
   */
  public Integer getTotalCount() {
    return totalCount;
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
   * Gets the type.
   *
   * @return the type
   */
  public DmTourType getType() {
    return type;
  }

  /**
   * Sets the alarm count.
   *
   * @param alarmCount the new alarm count
   */
  public void setAlarmCount(Integer alarmCount) {
    this.alarmCount = alarmCount;
  }

  /**
   * Sets the read count.
   *
   * @param readCount the new read count
   */
  public void setReadCount(Integer readCount) {
    this.readCount = readCount;
  }

  /**
   * Sets the status.
   *
   * @param status the new status
   */
  public void setStatus(DmTourStatus status) {
    this.status = status;
  }

  /**
   * Sets the storage id.
   *
   * @param storageId the new storage id
   */
  public void setStorageId(String storageId) {
    this.storageId = storageId;
  }

  /**
   * Sets the total count.
   *
   * @param totalCount the new total count
   */
  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * Sets the tour name.
   *
   * @param tourName the new tour name
   */
  public void setTourName(String tourName) {
    this.tourName = tourName;
  }

  /**
   * Sets the type.
   *
   * @param type the new type
   */
  public void setType(DmTourType type) {
    this.type = type;
  }

}
