/*
 * Maps one time-point XML element to five string fields through Simple XML annotations. When
 * reading, the serializer fills the fields by reflection, and when writing it reads them back;
 * callers work through the getters and setters. Only minute must be present. Every field is a
 * plain String, so no range or format is checked here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {"minute", "hour", "dayOfMonth", "month", "dayOfWeek"})
@Root(name="DmTimerTimePoint")
public class DmTimerTimePoint {
  
  // Optional elements stay null when absent on read and are left out when null on write.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="dayOfMonth")
  private String dayOfMonth;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="dayOfWeek")
  private String dayOfWeek;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="hour")
  private String hour;
  
  // Required: reading a document without minute fails, and writing while minute is still null is
  // rejected by the serializer.
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=true, name="minute")
  private String minute;
  
  @Namespace(reference="http://www.bridetra-metering.com/")
  @Element(required=false, name="month")
  private String month;
  
  /**
   * @return dayOfMonth
   */
  public String getDayOfMonth() {
    return this.dayOfMonth;
  }
  
  /**
   * @return dayOfWeek
   */
  public String getDayOfWeek() {
    return this.dayOfWeek;
  }
  
  /**
   * @return hour
   */
  public String getHour() {
    return this.hour;
  }
  
  /**
   * @return minute
   */
  public String getMinute() {
    return this.minute;
  }
  
  /**
   * @return month
   */
  public String getMonth() {
    return this.month;
  }
  
  /**
   * @param dayOfMonth
   */
  public void setDayOfMonth(String dayOfMonth) {
    this.dayOfMonth = dayOfMonth;
  }
  
  /**
   * @param dayOfWeek
   */
  public void setDayOfWeek(String dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
  }
  
  /**
   * @param hour
   */
  public void setHour(String hour) {
    this.hour = hour;
  }
  
  /**
   * @param minute
   */
  public void setMinute(String minute) {
    this.minute = minute;
  }
  
  /**
   * @param month
   */
  public void setMonth(String month) {
    this.month = month;
  }
}
