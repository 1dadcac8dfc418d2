/*
 * Maps a system-status XML block to plain Java objects with the Simple XML framework. The outer
 * element holds up to five optional children, four of them the nested static classes below, each
 * with its own child elements or attributes, all in one namespace. On reading, the framework fills
 * fields from matching element and attribute names; on writing, it emits them in the listed order.
 * Every field is optional, so an absent element stays null, and values are only converted to the
 * declared field types. Getters and setters just read and write fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(
  name = "DmSystemParameter"
)
@Order(
  elements = {"sysTime", "sysTemperature", "sysRssi", "sysCounter", "deviceSpecificElements"}
)
@Namespace(
  reference = "http://www.vendor.example/"
)
public class DmSystemParameter {

  // With required = false, a missing element leaves this field null instead of failing the read,
  // and the same holds for the four fields below.
  @Element(name = "deviceSpecificElements", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private DmDeviceSpecificElements deviceSpecificElements;

  @Element(name = "sysCounter", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private SysCounter sysCounter;

  @Element(name = "sysRssi", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private SysRssi sysRssi;

  @Element(name = "sysTemperature", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private SysTemperature sysTemperature;

  @Element(name = "sysTime", required = false)
  @Namespace(reference = "http://www.vendor.example/")
  private SysTime sysTime;

  // Returns whatever was read or set, so callers must null-check each of the five getters before
  // reaching into a nested object.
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

  /**
   * The Class SysTime.
   */
  @Root(
    name = "sysTime"
  )
  @Order(
    elements = {"time", "upTime"}
  )
  @Namespace(
    reference = "http://www.vendor.example/"
  )
  public static class SysTime {

    // Kept as raw text; no date or time parsing happens here, so the value is whatever string the
    // XML carries.
    @Element(name = "time", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private String time;

    // A boxed Long lets an absent upTime read as null, distinct from a reported value of 0.
    @Element(name = "upTime", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Long upTime;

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

  }

  /**
   * The Class SysTemperature.
   */
  @Root(
    name = "sysTemperature"
  )
  @Order(
    elements = {"cpuTemp", "housingTemp"}
  )
  @Namespace(
    reference = "http://www.vendor.example/"
  )
  public static class SysTemperature {

    // Integer rather than int keeps a missing temperature null instead of a default 0; either
    // temperature may be present without the other.
    @Element(name = "cpuTemp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer cpuTemp;

    @Element(name = "housingTemp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer housingTemp;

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

  }

  /**
   * The Class SysRssi.
   */
  @Root(
    name = "sysRssi"
  )
  @Order(
    elements = {"rssi", "snr"}
  )
  @Namespace(
    reference = "http://www.vendor.example/"
  )
  public static class SysRssi {

    // rssi and snr are independent optional children; a block sending only one leaves the other
    // null.
    @Element(name = "rssi", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer rssi;

    @Element(name = "snr", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Integer snr;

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

  }

  /**
   * The Class SysCounter.
   */
  @Root(
    name = "sysCounter"
  )
  @Order(
    attributes = {"lastBootTime", "lastUpgradeTime"},
    elements = {"bootCount", "fwUpgradeCount"}
  )
  @Namespace(
    reference = "http://www.vendor.example/"
  )
  public static class SysCounter {

    // Per this class's @Order, the two attributes go on the sysCounter start tag, and bootCount
    // and fwUpgradeCount follow as child elements.
    @Element(name = "bootCount", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Long bootCount;

    @Element(name = "fwUpgradeCount", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private Long fwUpgradeCount;

    // Unlike the elements, these attributes have no @Namespace of their own, so they appear
    // without a namespace prefix on the tag. Both are stored as unparsed strings.
    @Attribute(name = "lastBootTime", required = false)
    private String lastBootTime;

    @Attribute(name = "lastUpgradeTime", required = false)
    private String lastUpgradeTime;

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

    // Setting null drops the lastBootTime attribute from written output, because it is optional.
    public void setLastBootTime(String lastBootTime) {
      this.lastBootTime = lastBootTime;
    }

    public void setLastUpgradeTime(String lastUpgradeTime) {
      this.lastUpgradeTime = lastUpgradeTime;
    }

  }

}
