/*
 * Maps one device element inside a deviceList. It has a required deviceId, seventeen optional
 * attributes holding names, positions, counters and rssi and snr figures, and any number of inline
 * module children. Every attribute uses a boxed type, so an attribute missing from the document
 * reads as null rather than zero or false. The class only holds values and does no range checks or
 * conversion of its own.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written attributes follow this fixed sequence of all eighteen names, which is unrelated to the
 * alphabetical field order below.
 */
@Order(attributes = { "logIntervall", "snrMin", "bidirectional", "rssiMax", "snrMax", "rssiMin", "lastRecTime", "snrAvg", "customizedName", "customizedLocation", "rssiAvg", "deviceId", "customizedNumber", "lastRecModule", "totalRecCnt", "linkDeviceId", "pos", "uploadRecCnt" }, elements = { "module" })
@Root(name="device")
public class Device {
  // Boolean rather than boolean, so a missing attribute stays null and is not confused with false.
  @Attribute(name="bidirectional", required=false)
  private Boolean bidirectional;
  @Attribute(name="customizedLocation", required=false)
  private String customizedLocation;
  @Attribute(name="customizedName", required=false)
  private String customizedName;
  @Attribute(name="customizedNumber", required=false)
  private String customizedNumber;
  // The only required attribute: reading a device element without deviceId fails.
  @Attribute(name="deviceId", required=true)
  private String deviceId;
  // Held as Long while the other numeric attributes are Integer, so it accepts values beyond the
  // int range.
  @Attribute(name="lastRecModule", required=false)
  private Long lastRecModule;
  // Kept as raw text with no date parsing, so its format is whatever the document carries.
  @Attribute(name="lastRecTime", required=false)
  private String lastRecTime;
  @Attribute(name="linkDeviceId", required=false)
  private String linkDeviceId;
  // The XML attribute name is spelled logIntervall, and documents must use that exact spelling to
  // be bound here.
  @Attribute(name="logIntervall", required=false)
  private Integer logIntervall;
  // Inline and optional: module elements follow directly inside device. When there are none, the
  // field stays null until getModule creates a list.
  @ElementList(name="module", entry="module", inline=true, required=false)
  private List<Module> module;
  @Attribute(name="pos", required=false)
  private Integer pos;
  // Each rssi and snr figure (avg, max, min) is a separate nullable Integer. Nothing here checks
  // that min, avg and max are consistent with one another.
  @Attribute(name="rssiAvg", required=false)
  private Integer rssiAvg;
  @Attribute(name="rssiMax", required=false)
  private Integer rssiMax;
  @Attribute(name="rssiMin", required=false)
  private Integer rssiMin;
  @Attribute(name="snrAvg", required=false)
  private Integer snrAvg;
  @Attribute(name="snrMax", required=false)
  private Integer snrMax;
  @Attribute(name="snrMin", required=false)
  private Integer snrMin;
  // Counters are Integer, so text outside the int range or not numeric cannot be bound to them.
  @Attribute(name="totalRecCnt", required=false)
  private Integer totalRecCnt;
  @Attribute(name="uploadRecCnt", required=false)
  private Integer uploadRecCnt;

  public Boolean getBidirectional() {
    return bidirectional;
  }

  public String getCustomizedLocation() {
    return customizedLocation;
  }

  public String getCustomizedName() {
    return customizedName;
  }

  public String getCustomizedNumber() {
    return customizedNumber;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public Long getLastRecModule() {
    return lastRecModule;
  }

  public String getLastRecTime() {
    return lastRecTime;
  }

  public String getLinkDeviceId() {
    return linkDeviceId;
  }

  public Integer getLogIntervall() {
    return logIntervall;
  }

  // On first call with a null field, stores a new empty list and returns it. Later calls return
  // that same list, so additions persist in this Device.
  public List<Module> getModule() {
    if (module == null) { module = new ArrayList<Module>(); }
    return module;
  }

  public Integer getPos() {
    return pos;
  }

  public Integer getRssiAvg() {
    return rssiAvg;
  }

  public Integer getRssiMax() {
    return rssiMax;
  }

  public Integer getRssiMin() {
    return rssiMin;
  }

  public Integer getSnrAvg() {
    return snrAvg;
  }

  public Integer getSnrMax() {
    return snrMax;
  }

  public Integer getSnrMin() {
    return snrMin;
  }

  public Integer getTotalRecCnt() {
    return totalRecCnt;
  }

  public Integer getUploadRecCnt() {
    return uploadRecCnt;
  }

  public void setBidirectional(Boolean bidirectional) {
    this.bidirectional = bidirectional;
  }

  public void setCustomizedLocation(String customizedLocation) {
    this.customizedLocation = customizedLocation;
  }

  public void setCustomizedName(String customizedName) {
    this.customizedName = customizedName;
  }

  public void setCustomizedNumber(String customizedNumber) {
    this.customizedNumber = customizedNumber;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setLastRecModule(Long lastRecModule) {
    this.lastRecModule = lastRecModule;
  }

  public void setLastRecTime(String lastRecTime) {
    this.lastRecTime = lastRecTime;
  }

  public void setLinkDeviceId(String linkDeviceId) {
    this.linkDeviceId = linkDeviceId;
  }

  public void setLogIntervall(Integer logIntervall) {
    this.logIntervall = logIntervall;
  }

  // Stores the given reference as is. Passing null makes the next getModule call start a fresh
  // empty list.
  public void setModule(List<Module> module) {
    this.module = module;
  }

  public void setPos(Integer pos) {
    this.pos = pos;
  }

  public void setRssiAvg(Integer rssiAvg) {
    this.rssiAvg = rssiAvg;
  }

  public void setRssiMax(Integer rssiMax) {
    this.rssiMax = rssiMax;
  }

  public void setRssiMin(Integer rssiMin) {
    this.rssiMin = rssiMin;
  }

  public void setSnrAvg(Integer snrAvg) {
    this.snrAvg = snrAvg;
  }

  public void setSnrMax(Integer snrMax) {
    this.snrMax = snrMax;
  }

  public void setSnrMin(Integer snrMin) {
    this.snrMin = snrMin;
  }

  public void setTotalRecCnt(Integer totalRecCnt) {
    this.totalRecCnt = totalRecCnt;
  }

  public void setUploadRecCnt(Integer uploadRecCnt) {
    this.uploadRecCnt = uploadRecCnt;
  }
}
