/*
 * Maps a single event element whose six attributes are all stored as strings. evID and evTime must
 * be present; evLevel, evSource, evDomain and evText may be missing and then read as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * No attribute is converted to a number or time here, so sorting or comparing on them uses text
 * order unless callers convert them.
 */
@Order(attributes = { "evID", "evLevel", "evSource", "evTime", "evDomain", "evText" }, elements = { })
@Root(name="event")
public class Event {
  @Attribute(name="evDomain", required=false)
  private String evDomain;
  // Required; reading an event without evID fails.
  @Attribute(name="evID", required=true)
  private String evID;
  @Attribute(name="evLevel", required=false)
  private String evLevel;
  @Attribute(name="evSource", required=false)
  private String evSource;
  @Attribute(name="evText", required=false)
  private String evText;
  // Required like evID; the string is kept exactly as written.
  @Attribute(name="evTime", required=true)
  private String evTime;

  public String getEvDomain() {
    return evDomain;
  }

  public String getEvID() {
    return evID;
  }

  public String getEvLevel() {
    return evLevel;
  }

  public String getEvSource() {
    return evSource;
  }

  public String getEvText() {
    return evText;
  }

  public String getEvTime() {
    return evTime;
  }

  public void setEvDomain(String evDomain) {
    this.evDomain = evDomain;
  }

  public void setEvID(String evID) {
    this.evID = evID;
  }

  public void setEvLevel(String evLevel) {
    this.evLevel = evLevel;
  }

  public void setEvSource(String evSource) {
    this.evSource = evSource;
  }

  public void setEvText(String evText) {
    this.evText = evText;
  }

  public void setEvTime(String evTime) {
    this.evTime = evTime;
  }
}
