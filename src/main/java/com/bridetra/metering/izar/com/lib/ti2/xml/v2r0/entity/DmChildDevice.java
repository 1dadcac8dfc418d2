/*
 * Maps one child device to XML as a single element with attributes only, read and written through
 * the Simple XML library. Of the six attributes, deviceId and serialNo are required. The rest stay
 * null when absent and are left out when null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
    "storageId",
    "lastReadoutDate",
    "additionalInfo",
    "deviceId",
    "serialNo",
    "action"
}, elements = {})
@Root(name = "DmChildDevice")
public class DmChildDevice {

  // Converting the action attribute to and from text is left to the Simple XML handling of
  // DmMeterAction.
  @Attribute(name = "action", required = false)
  private DmMeterAction action;
  @Attribute(name = "additionalInfo", required = false)
  private String additionalInfo;
  // Required, so a document without deviceId or serialNo fails to read.
  @Attribute(name = "deviceId", required = true)
  private String deviceId;
  // The readout date is kept as raw text, with no parsing or format check.
  @Attribute(name = "lastReadoutDate", required = false)
  private String lastReadoutDate;
  @Attribute(name = "serialNo", required = true)
  private String serialNo;
  // The storage id is optional, so this boxed Long is null when the attribute is absent.
  @Attribute(name = "storageId", required = false)
  private Long storageId;

  public DmMeterAction getAction() {
    return action;
  }

  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getLastReadoutDate() {
    return lastReadoutDate;
  }

  public String getSerialNo() {
    return serialNo;
  }

  public Long getStorageId() {
    return storageId;
  }

  public void setAction(DmMeterAction action) {
    this.action = action;
  }

  public void setAdditionalInfo(String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setLastReadoutDate(String lastReadoutDate) {
    this.lastReadoutDate = lastReadoutDate;
  }

  public void setSerialNo(String serialNo) {
    this.serialNo = serialNo;
  }

  public void setStorageId(Long storageId) {
    this.storageId = storageId;
  }

}
