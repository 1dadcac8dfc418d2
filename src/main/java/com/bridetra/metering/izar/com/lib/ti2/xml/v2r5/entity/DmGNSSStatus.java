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
 * <p>Element Description : GPS status data.</p>
 * <p>XML Element {@code <DmGNSSStatus>}</p>
 */
@Namespace( reference="http://www.bridetra-metering.com/" )
@Root( name="DmGNSSStatus" )
@Order( attributes = {"name"} , elements = {"metaData", "mode", "latitude", "longitude", "altitude", "satellites"} )
public class DmGNSSStatus {

  /**
   * Altitude in meters above sea level.
   */
  @Element( name="altitude",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Double altitude;

  /**
   * Latitude position of the GNSS device.
   */
  @Element( name="latitude",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Double latitude;

  /**
   * Longitude position of the GNSS device.
   */
  @Element( name="longitude",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Double longitude;

  /**
   * Meta data container.
   */
  @ElementList( name="metaData",  entry="metaData", inline=true, required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private List<DmTaggedValue> metaData;

  /**
   * Discrete GNSS mode values.
   */
  @Element( name="mode",  required=true)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private DmGNSSStatusMode mode;

  /**
   * Name of single positions.
   */
  @Attribute(required=false, name="name")
  private String name;

  /**
   * Number of satellites used.
   */
  @Element( name="satellites",  required=false)
  @Namespace( reference="http://www.bridetra-metering.com/" )
  private Integer satellites;

  /**
   * @return Altitude in meters above sea level.
   */
  public Double getAltitude() {
    // altitude, latitude, longitude and satellites are optional. Callers must handle null for
    // each, while mode is always required.
    return altitude;
  }

  /**
   * @return Latitude position of the GNSS device.
   */
  public Double getLatitude() {
    // No range check is made, so any double, including NaN, can be stored.
    return latitude;
  }

  /**
   * @return Longitude position of the GNSS device.
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * @return Meta data container.
   */
  public List<DmTaggedValue> getMetaData() {
    // Never returns null; an empty list is stored on first call. Entries are written inline as
    // repeated metaData elements before mode.
    if (metaData == null) {
      metaData = new ArrayList<DmTaggedValue>();
    }
    return metaData;
  }

  /**
   * @return Discrete GNSS mode values.
   */
  public DmGNSSStatusMode getMode() {
    // Required; a null mode makes writing fail. It is read and written by enum constant name.
    return mode;
  }

  /**
   * @return Name of single positions.
   */
  public String getName() {
    // Optional attribute; null when absent.
    return name;
  }

  /**
   * @return Number of satellites used.
   */
  public Integer getSatellites() {
    return satellites;
  }

  /**
   * Altitude in meters above sea level.
   * @param altitude
   */
  public void setAltitude(Double altitude) {
    this.altitude = altitude;
  }

  /**
   * Latitude position of the GNSS device.
   * @param latitude
   */
  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  /**
   * Longitude position of the GNSS device.
   * @param longitude
   */
  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  /**
   * Meta data container.
   * @param metaData
   */
  public void setMetaData(List<DmTaggedValue> metaData) {
    this.metaData = metaData;
  }

  /**
   * Discrete GNSS mode values.
   * @param mode
   */
  public void setMode(DmGNSSStatusMode mode) {
    this.mode = mode;
  }

  /**
   * Name of single positions.
   * @param name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Number of satellites used.
   * @param satellites
   */
  public void setSatellites(Integer satellites) {
    this.satellites = satellites;
  }

}
