/*
 * Maps a deviceSpecificElements element as a key–value collection. Each inline deviceElement child
 * carries a required key attribute, an optional noTiming flag and its text content as the value,
 * and the container has optional from and to attributes.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Order(attributes = { "to", "from" }, elements = { "deviceElement" })
@Root(name="deviceSpecificElements")
public class DeviceSpecificElements {
  // Static, so the framework can instantiate it without an enclosing DeviceSpecificElements
  // object.
  @Order(attributes = { "key", "noTiming" }, elements = { })
  @Root(name="deviceElement")
  public static class DeviceElement {
    @Attribute(name="key", required=true)
    private String key;
    @Attribute(name="noTiming", required=false)
    private Boolean noTiming;
    // @Text binds the element body as the value. The framework does not allow @Text alongside
    // @Element fields in the same class, so a deviceElement carries no child elements.
    @Text(required=true)
    private String value;

    public String getKey() {
      return key;
    }

    public Boolean getNoTiming() {
      return noTiming;
    }

    public String getValue() {
      return value;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public void setNoTiming(Boolean noTiming) {
      this.noTiming = noTiming;
    }

    public void setValue(String value) {
      this.value = value;
    }
  }

  // Required inline list: reading rejects a container with no deviceElement child. Entries keep
  // document order, and duplicate keys remain separate entries because no map is built.
  @ElementList(name="deviceElement", entry="deviceElement", inline=true, required=true)
  private List<DeviceElement> deviceElement;
  @Attribute(name="from", required=false)
  private String from;
  @Attribute(name="to", required=false)
  private String to;

  // Returns the stored list, creating an empty one on first call if none was read or set.
  public List<DeviceElement> getDeviceElement() {
    if (deviceElement == null) { deviceElement = new ArrayList<DeviceElement>(); }
    return deviceElement;
  }

  public String getFrom() {
    return from;
  }

  public String getTo() {
    return to;
  }

  public void setDeviceElement(List<DeviceElement> deviceElement) {
    this.deviceElement = deviceElement;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
