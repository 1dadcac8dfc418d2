/*
 * Maps an elp element: a required version attribute and a required inline run of eventList
 * children, each bound to EventList.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "version" }, elements = { "eventList" })
@Root(name="elp")
public class Elp {
  // Required: reading an elp with no eventList child fails. When the field is null, the getter
  // creates and stores an empty list.
  @ElementList(name="eventList", entry="eventList", inline=true, required=true)
  private List<EventList> eventList;
  @Attribute(name="version", required=true)
  private String version;

  public List<EventList> getEventList() {
    if (eventList == null) { eventList = new ArrayList<EventList>(); }
    return eventList;
  }

  public String getVersion() {
    return version;
  }

  public void setEventList(List<EventList> eventList) {
    this.eventList = eventList;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
