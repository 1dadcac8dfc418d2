/*
 * Maps to XML a required version attribute, the optional source, recordStart and recordEnd
 * attributes, then an optional tour-data element followed by any number of inline md and sd
 * entries holding meter and sensor data. The md and sd getters create and store empty lists on
 * first access, so callers append entries directly to the returned lists. The record bounds are
 * kept as plain, unparsed text.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmADP")
@Order(
    attributes = {"recordEnd", "version", "source", "recordStart"}, elements = {"tourData", "md", "sd"}
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmADP {

  // Optional attribute stored as raw text; a null value leaves it out of the written element.
  @Attribute(required = false)
  private String recordEnd;
  // Inline list, so each DmMeterData is a direct "md" child; in the written output these come
  // after tourData and before any sd entries.
  @ElementList(name = "md", entry = "md", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmMeterData> md;
  @Attribute(required = false)
  private String recordStart;
  @ElementList(name = "sd", entry = "sd", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<DmSensorData> sd;
  @Attribute(required = false)
  private String source;
  // Optional single element; when present it is written before any md or sd entries.
  @Element(required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private DmTourData tourData;
  @Attribute
  private String version;

  /**
   * 
   * @return
   *     The md
   */
  public List<DmMeterData> getMd() {
    // Never returns null: an empty list is created once and kept, so repeated calls return the
    // same list.
    if(md == null){
      md= new ArrayList<>();
    }
    return md;
  }

  /**
   * 
   * @param md
   *     The md
   */
  public void setMd(List<DmMeterData> md) {
    this.md = md;
  }

  /**
   * 
   * @return
   *     The recordEnd
   */
  public String getRecordEnd() {
    return recordEnd;
  }

  /**
   * 
   * @param recordEnd
   *     The recordEnd
   */
  public void setRecordEnd(String recordEnd) {
    this.recordEnd = recordEnd;
  }

  /**
   * 
   * @return
   *     The recordStart
   */
  public String getRecordStart() {
    return recordStart;
  }

  /**
   * 
   * @param recordStart
   *     The recordStart
   */
  public void setRecordStart(String recordStart) {
    this.recordStart = recordStart;
  }

  /**
   * 
   * @return
   *     The sd
   */
  public List<DmSensorData> getSd() {
    if(sd == null){
      sd= new ArrayList<>();
    }
    return sd;
  }

  /**
   * 
   * @param sd
   *     The sd
   */
  public void setSd(List<DmSensorData> sd) {
    this.sd = sd;
  }

  /**
   * 
   * @return
   *     The source
   */
  public String getSource() {
    return source;
  }

  /**
   * 
   * @param source
   *     The source
   */
  public void setSource(String source) {
    this.source = source;
  }

  /**
   * 
   * @return
   *     The tourData
   */
  public DmTourData getTourData() {
    return tourData;
  }

  /**
   * 
   * @param tourData
   *     The tourData
   */
  public void setTourData(DmTourData tourData) {
    this.tourData = tourData;
  }

  /**
   * 
   * @return
   *     The version
   */
  public String getVersion() {
    return version;
  }

  /**
   * 
   * @param version
   *     The version
   */
  public void setVersion(String version) {
    this.version = version;
  }

}
