/*
 * Maps a ddp XML element: a required version attribute, optional systemParameter and
 * channelStatistics children, and any number of deviceList children placed inline. Reading fills
 * these fields. Writing emits the children in the sequence given by @Order, whatever order the
 * fields are declared in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "version" }, elements = { "systemParameter", "channelStatistics", "deviceList" })
@Root(name="ddp")
public class Ddp {
  @Element(name="channelStatistics", required=false)
  private ChannelStatistics channelStatistics;
  // Unlike channel in ChannelStatistics, this inline list is optional. A ddp with no deviceList
  // elements is accepted, and the field stays null until getDeviceList is called.
  @ElementList(name="deviceList", entry="deviceList", inline=true, required=false)
  private List<DeviceList> deviceList;
  @Element(name="systemParameter", required=false)
  private SystemParameter systemParameter;
  @Attribute(name="version", required=true)
  private String version;

  public ChannelStatistics getChannelStatistics() {
    return channelStatistics;
  }

  // Returns the list stored in this object, creating it on first call. Adding to or removing from
  // the returned list changes what this object holds.
  public List<DeviceList> getDeviceList() {
    if (deviceList == null) { deviceList = new ArrayList<DeviceList>(); }
    return deviceList;
  }

  public SystemParameter getSystemParameter() {
    return systemParameter;
  }

  public String getVersion() {
    return version;
  }

  public void setChannelStatistics(ChannelStatistics channelStatistics) {
    this.channelStatistics = channelStatistics;
  }

  public void setDeviceList(List<DeviceList> deviceList) {
    this.deviceList = deviceList;
  }

  public void setSystemParameter(SystemParameter systemParameter) {
    this.systemParameter = systemParameter;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
