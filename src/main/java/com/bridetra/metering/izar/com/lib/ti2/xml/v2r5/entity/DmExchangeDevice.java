package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * 
 * <p>Element Description : Replaced device data.</p>
 * <p>XML Element {@code <DmExchangeDevice>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmExchangeDevice" )
@Order( attributes = {"storageId", "additionalInfo", "deviceType", "deviceId", "serialNo"} , elements = {"extensions", "sd", "childDevice"} )
public class DmExchangeDevice {

  /**
   * Additional information.
   */
  @Attribute(required=false, name="additionalInfo")
  private String additionalInfo;

  /**
   * Subordinated device.
   */
  @Element( name="childDevice",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmMeter childDevice;

  /**
   * Id of the device.
   */
  @Attribute(required=false, name="deviceId")
  private String deviceId;

  /**
   * Type of the mounted device.
   */
  @Attribute(required=false, name="deviceType")
  private String deviceType;

  /**
   * Optional extension block.
   */
  @Element( name="extensions",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmTaggedValues extensions;

  /**
   * Historical/exchange data values of the device unused during exchange.
   */
  @ElementList( name="sd",  entry="sd", inline=true, required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private List<DmSensorData> sd;

  /**
   * Wireless interface serial number.
   */
  @Attribute(required=true, name="serialNo")
  private String serialNo;

  /**
   * The Id under which the device was assigned to an used by a related meter.
   */
  @Attribute(required=false, name="storageId")
  private String storageId;

  /**
   * @return Additional information.
   */
  public String getAdditionalInfo() {
    return additionalInfo;
  }

  /**
   * @return Subordinated device.
   */
  public DmMeter getChildDevice() {
    return childDevice;
  }

  /**
   * @return Id of the device.
   */
  public String getDeviceId() {
    return deviceId;
  }

  /**
   * @return Type of the mounted device.
   */
  public String getDeviceType() {
    return deviceType;
  }

  /**
   * @return Optional extension block.
   */
  public DmTaggedValues getExtensions() {
    return extensions;
  }

  /**
   * @return Historical/exchange data values of the device unused during exchange.
   */
  public List<DmSensorData> getSd() {
    // Never returns null. When no list was set or read, an empty one is stored on first call so
    // callers can add entries directly. Calling setSd(null) brings back that behaviour.
    if (sd == null) {
      sd = new ArrayList<DmSensorData>();
    }
    // The list is inline, so each entry is written as a sibling sd element with no wrapper
    // element.
    return sd;
  }

  /**
   * @return Wireless interface serial number.
   */
  public String getSerialNo() {
    // serialNo is the only required attribute here. The other attributes are optional and may be
    // null after reading.
    return serialNo;
  }

  /**
   * @return The Id under which the device was assigned to an used by a related meter.
   */
  public String getStorageId() {
    return storageId;
  }

  /**
   * Additional information.
   * @param additionalInfo
   */
  public void setAdditionalInfo(String additionalInfo) {
    this.additionalInfo = additionalInfo;
  }

  /**
   * Subordinated device.
   * @param childDevice
   */
  public void setChildDevice(DmMeter childDevice) {
    // The child is a DmMeter, not another DmExchangeDevice. It is optional and omitted on write
    // when null.
    this.childDevice = childDevice;
  }

  /**
   * Id of the device.
   * @param deviceId
   */
  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * Type of the mounted device.
   * @param deviceType
   */
  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  /**
   * Optional extension block.
   * @param extensions
   */
  public void setExtensions(DmTaggedValues extensions) {
    this.extensions = extensions;
  }

  /**
   * Historical/exchange data values of the device unused during exchange.
   * @param sd
   */
  public void setSd(List<DmSensorData> sd) {
    this.sd = sd;
  }

  /**
   * Wireless interface serial number.
   * @param serialNo
   */
  public void setSerialNo(String serialNo) {
    // A null serialNo makes writing fail, because the attribute is required.
    this.serialNo = serialNo;
  }

  /**
   * The Id under which the device was assigned to an used by a related meter.
   * @param storageId
   */
  public void setStorageId(String storageId) {
    // storageId is stored as plain text with no format check.
    this.storageId = storageId;
  }

}
