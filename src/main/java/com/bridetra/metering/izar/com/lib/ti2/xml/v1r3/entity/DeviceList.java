/*
 * Maps a deviceList element: a required dLType attribute, optional count, dLIndex, from and to
 * attributes, and an inline sequence of device children bound to Device. Several deviceList
 * elements can sit side by side inside a ddp element.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "count", "dLIndex", "to", "dLType", "from" }, elements = { "device" })
@Root(name="deviceList")
public class DeviceList {
  // Read as given. Nothing ties count to the number of device entries actually held in the list.
  @Attribute(name="count", required=false)
  private Integer count;
  @Attribute(name="dLIndex", required=false)
  private Integer dLIndex;
  // The only required attribute; a deviceList without dLType is rejected on reading.
  @Attribute(name="dLType", required=true)
  private String dLType;
  @ElementList(name="device", entry="device", inline=true, required=false)
  private List<Device> device;
  // from and to are plain strings, with no parsing or check that one precedes the other.
  @Attribute(name="from", required=false)
  private String from;
  @Attribute(name="to", required=false)
  private String to;

  public Integer getCount() {
    return count;
  }

  public Integer getDLIndex() {
    return dLIndex;
  }

  public String getDLType() {
    return dLType;
  }

  // Creates and keeps an empty list on first call when no device children were read or set. The
  // framework binds the field directly.
  public List<Device> getDevice() {
    if (device == null) { device = new ArrayList<Device>(); }
    return device;
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setDLIndex(Integer dLIndex) {
    this.dLIndex = dLIndex;
  }

  public void setDLType(String dLType) {
    this.dLType = dLType;
  }

  public void setDevice(List<Device> device) {
    this.device = device;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
