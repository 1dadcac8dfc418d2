/*
 * Maps one sensor-data XML element for the Simple XML framework. It carries the attributes type,
 * m, rssi, t and snr, then inline lists of data, man and meta-data entries, and an optional
 * gpsPosition. The framework fills the private fields through their annotations, and callers use
 * the getters and setters. The list getters create an empty list on first call, so callers can
 * append without a null check. Only t is required; any other absent value stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmSensorData")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
    attributes = {"type", "m", "rssi", "t", "snr"},
    elements = {"data", "man", "meta-data", "gpsPosition"})
public class DmSensorData {

  public DmSensorData() {
  }

  // Stores the new empty list in the field and returns that same object, so items added by the
  // caller are what gets serialized.
  public List<DmHexByteValue> getData() {
    if (data == null) {
      data = new ArrayList<DmHexByteValue>();
    }

    return data;
  }

  public DmPositionWgs84 getGpsPosition() {
    return gpsPosition;
  }

  // Boxed Integer, so a missing m attribute reads as null, not 0.
  public Integer getM() {
    return m;
  }

  public List<DmMan> getMan() {
    if (man == null) {
      man = new ArrayList<>();
    }

    return man;
  }

  public List<DmOption> getMetaData() {
    if (metaData == null) {
      metaData = new ArrayList<>();
    }

    return metaData;
  }

  // Double attribute, null when absent; the sysRssi block in DmSystemParameter holds rssi as an
  // Integer element instead.
  public Double getRssi() {
    return rssi;
  }

  public Double getSnr() {
    return snr;
  }

  public DmRawDataType getT() {
    return t;
  }

  public String getType() {
    return type;
  }

  public void setData(List<DmHexByteValue> data) {
    this.data = data;
  }

  public void setGpsPosition(DmPositionWgs84 gpsPosition) {
    this.gpsPosition = gpsPosition;
  }

  public void setM(Integer m) {
    this.m = m;
  }

  public void setMan(List<DmMan> man) {
    this.man = man;
  }

  public void setMetaData(List<DmOption> metaData) {
    this.metaData = metaData;
  }

  public void setRssi(Double rssi) {
    this.rssi = rssi;
  }

  public void setSnr(Double snr) {
    this.snr = snr;
  }

  public void setT(DmRawDataType t) {
    this.t = t;
  }

  public void setType(String type) {
    this.type = type;
  }

  // Inline means each item is written as a sibling data element directly under DmSensorData, with
  // no wrapping element.
  @ElementList(entry = "data", inline = true, name = "data", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmHexByteValue> data;

  @Element(name="gpsPosition", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmPositionWgs84 gpsPosition;

  @Attribute(name="m", required=false)
  private Integer m;

  @ElementList(entry = "man", inline = true, name = "man", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmMan> man;

  @ElementList(entry = "meta-data", inline = true, name = "meta-data", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmOption> metaData;

  @Attribute(name="rssi", required=false)
  private Double rssi;

  @Attribute(name="snr", required=false)
  private Double snr;

  // Required: reading fails when the t attribute is missing, and writing fails while t is null.
  @Attribute(name="t", required=true)
  private DmRawDataType t;

  @Attribute(name="type", required=false)
  private String type;
}
