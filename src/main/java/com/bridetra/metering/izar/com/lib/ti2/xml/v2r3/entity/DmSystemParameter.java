/*
 * Groups device system readings into optional child blocks: sysTime, sysTemperature, sysRssi and
 * sysCounter, plus deviceSpecificElements. Each block is written as its own element in the order
 * set by @Order. The nested static classes are plain beans with no-argument constructors, which
 * Simple XML creates when reading. Every value is optional and boxed, so missing data stays null
 * rather than zero. Nothing here computes or checks values, so callers must null-check each block
 * and then each value in it.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmSystemParameter")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {},
    elements = {"sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements"})
public class DmSystemParameter {

  public DmSystemParameter() {
  }

  public DmDeviceSpecificElements getDeviceSpecificElements() {
    return deviceSpecificElements;
  }

  public SysCounter getSysCounter() {
    return sysCounter;
  }

  public SysRssi getSysRssi() {
    return sysRssi;
  }

  public SysTemperature getSysTemperature() {
    return sysTemperature;
  }

  public SysTime getSysTime() {
    return sysTime;
  }

  public void setDeviceSpecificElements(DmDeviceSpecificElements deviceSpecificElements) {
    this.deviceSpecificElements = deviceSpecificElements;
  }

  public void setSysCounter(SysCounter sysCounter) {
    this.sysCounter = sysCounter;
  }

  public void setSysRssi(SysRssi sysRssi) {
    this.sysRssi = sysRssi;
  }

  public void setSysTemperature(SysTemperature sysTemperature) {
    this.sysTemperature = sysTemperature;
  }

  public void setSysTime(SysTime sysTime) {
    this.sysTime = sysTime;
  }

  // The two counts are child elements, while the last-boot and last-upgrade times are attributes
  // on the same element. The times stay raw strings with no date parsing.
  @Root(name="sysCounter")
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(
      attributes = {"lastBootTime", "lastUpgradeTime"},
      elements = {"bootCount", "fwUpgradeCount"})
  public static class SysCounter {

    public SysCounter() {
    }

    // Long, null when the bootCount element is absent; there is no default value.
    public Long getBootCount() {
      return bootCount;
    }

    public Long getFwUpgradeCount() {
      return fwUpgradeCount;
    }

    public String getLastBootTime() {
      return lastBootTime;
    }

    public String getLastUpgradeTime() {
      return lastUpgradeTime;
    }

    public void setBootCount(Long bootCount) {
      this.bootCount = bootCount;
    }

    public void setFwUpgradeCount(Long fwUpgradeCount) {
      this.fwUpgradeCount = fwUpgradeCount;
    }

    public void setLastBootTime(String lastBootTime) {
      this.lastBootTime = lastBootTime;
    }

    public void setLastUpgradeTime(String lastUpgradeTime) {
      this.lastUpgradeTime = lastUpgradeTime;
    }

    @Element(name="bootCount", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long bootCount;

    @Element(name="fwUpgradeCount", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long fwUpgradeCount;

    // Attribute on sysCounter, not a child element; if it is moved into elements, the @Order
    // attributes list must change with it.
    @Attribute(name="lastBootTime", required=false)
    private String lastBootTime;

    @Attribute(name="lastUpgradeTime", required=false)
    private String lastUpgradeTime;
  }


  // Signal quality as Integer child elements, unlike DmSensorData, where rssi and snr are Double
  // attributes.
  @Root(name="sysRssi")
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(
      attributes = {},
      elements = {"rssi", "snr"})
  public static class SysRssi {

    public SysRssi() {
    }

    public Integer getRssi() {
      return rssi;
    }

    public Integer getSnr() {
      return snr;
    }

    public void setRssi(Integer rssi) {
      this.rssi = rssi;
    }

    public void setSnr(Integer snr) {
      this.snr = snr;
    }

    @Element(name="rssi", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer rssi;

    @Element(name="snr", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer snr;
  }


  // Raw Integer readings with no unit conversion or range check.
  @Root(name="sysTemperature")
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(
      attributes = {},
      elements = {"cpuTemp", "housingTemp"})
  public static class SysTemperature {

    public SysTemperature() {
    }

    public Integer getCpuTemp() {
      return cpuTemp;
    }

    public Integer getHousingTemp() {
      return housingTemp;
    }

    public void setCpuTemp(Integer cpuTemp) {
      this.cpuTemp = cpuTemp;
    }

    public void setHousingTemp(Integer housingTemp) {
      this.housingTemp = housingTemp;
    }

    @Element(name="cpuTemp", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer cpuTemp;

    @Element(name="housingTemp", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Integer housingTemp;
  }


  // time is kept as the received string and upTime as a Long; the two are never reconciled or
  // parsed here.
  @Root(name="sysTime")
  @Namespace(reference = "http://www.bridetra-metering.com/")
  @Order(
      attributes = {},
      elements = {"time", "upTime"})
  public static class SysTime {

    public SysTime() {
    }

    public String getTime() {
      return time;
    }

    public Long getUpTime() {
      return upTime;
    }

    public void setTime(String time) {
      this.time = time;
    }

    public void setUpTime(Long upTime) {
      this.upTime = upTime;
    }

    @Element(name="time", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String time;

    @Element(name="upTime", required=false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private Long upTime;
  }


  // Optional element; null when the device sends no specific elements.
  @Element(name="deviceSpecificElements", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmDeviceSpecificElements deviceSpecificElements;

  // The field's element name sysCounter is what appears under DmSystemParameter when written.
  @Element(name="sysCounter", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private SysCounter sysCounter;

  @Element(name="sysRssi", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private SysRssi sysRssi;

  @Element(name="sysTemperature", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private SysTemperature sysTemperature;

  @Element(name="sysTime", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private SysTime sysTime;
}
