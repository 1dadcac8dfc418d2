/*
 * Maps an eventList element grouping a required inline run of event children, with optional count,
 * from and to attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "count", "to", "from" }, elements = { "event" })
@Root(name="eventList")
public class EventList {
  // A Long read as given; it is not checked against how many event children were read.
  @Attribute(name="count", required=false)
  private Long count;
  // Required: an eventList with no event child is rejected on reading.
  @ElementList(name="event", entry="event", inline=true, required=true)
  private List<Event> event;
  @Attribute(name="from", required=false)
  private String from;
  @Attribute(name="to", required=false)
  private String to;

  public Long getCount() {
    return count;
  }

  // Creates and stores an empty list on first call when the field is null, then returns the same
  // list each time.
  public List<Event> getEvent() {
    if (event == null) { event = new ArrayList<Event>(); }
    return event;
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }

  public void setCount(Long count) {
    this.count = count;
  }

  public void setEvent(List<Event> event) {
    this.event = event;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
