/*
 * Carries configuration values of a device for Simple XML mapping. These are an optional
 * extensions block and device snapshot as nested elements, plus optional time zone, meter index
 * and index unit. All accessors are plain field reads and writes; absent elements stay null and
 * null fields are omitted on output.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmConfigDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "extensions", "deviceSnapshot", "TimeZone", "MeterIndex", "MeterIndexUnit"}, 
  attributes = {})
public class DmConfigDataType
{
  @Element(name="deviceSnapshot", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmDeviceSnapshot deviceSnapshot;
  @Element(name="extensions", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmTaggedValues extensions;
  // MeterIndex is converted to Integer on read, so its text must be a decimal whole number within
  // int range, or the read fails.
  @Element(name="MeterIndex", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private Integer meterIndex;
  // The unit and the time zone are free text: nothing here links the unit to the index value or
  // checks the zone name.
  @Element(name="MeterIndexUnit", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String meterIndexUnit;
  @Element(name="TimeZone", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String timeZone;
  
  // The nested snapshot and extensions objects are returned by reference, so edits made through
  // them show up in this record.
  public DmDeviceSnapshot getDeviceSnapshot()
  {
    return this.deviceSnapshot;
  }
  
  public DmTaggedValues getExtensions()
  {
    return this.extensions;
  }
  
  public Integer getMeterIndex()
  {
    return this.meterIndex;
  }
  
  public String getMeterIndexUnit()
  {
    return this.meterIndexUnit;
  }
  
  public String getTimeZone()
  {
    return this.timeZone;
  }
  
  public void setDeviceSnapshot(DmDeviceSnapshot deviceSnapshot)
  {
    this.deviceSnapshot = deviceSnapshot;
  }
  
  public void setExtensions(DmTaggedValues extensions)
  {
    this.extensions = extensions;
  }
  
  public void setMeterIndex(Integer meterIndex)
  {
    this.meterIndex = meterIndex;
  }
  
  public void setMeterIndexUnit(String meterIndexUnit)
  {
    this.meterIndexUnit = meterIndexUnit;
  }
  
  public void setTimeZone(String timeZone)
  {
    this.timeZone = timeZone;
  }
}
