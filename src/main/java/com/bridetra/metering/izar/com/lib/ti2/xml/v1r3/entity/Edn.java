/*
 * Maps an edn element: a required version attribute plus optional devices and default children,
 * where default holds only an inline list of key entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { "version" }, elements = { "devices", "default" })
@Root(name="edn")
public class Edn {
  @Order(attributes = { }, elements = { "key" })
  @Root(name="default")
  public static class Default {
    // Optional inline list; a default element with no key children leaves it null until getKey is
    // called.
    @ElementList(name="key", entry="key", inline=true, required=false)
    private List<Key> key;

    public List<Key> getKey() {
      if (key == null) { key = new ArrayList<Key>(); }
      return key;
    }

    public void setKey(List<Key> key) {
      this.key = key;
    }
  }

  // Named _default because default is a Java keyword. The XML element name stays default, and the
  // accessors are getDefault and setDefault.
  @Element(name="default", required=false)
  private Default _default;
  @Element(name="devices", required=false)
  private Devices devices;
  @Attribute(name="version", required=true)
  private String version;

  // Returns null when the document had no default element. Unlike the key lists, it is not created
  // on demand.
  public Default getDefault() {
    return _default;
  }

  public Devices getDevices() {
    return devices;
  }

  public String getVersion() {
    return version;
  }

  public void setDefault(Default defaultElement) {
    this._default = defaultElement;
  }

  public void setDevices(Devices devices) {
    this.devices = devices;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
