/*
 * Maps a devices element holding two optional inline lists, device and dataConcentrator. Each
 * entry carries an identifier attribute and its own inline list of key children bound to Key.
 * Every list is created lazily by its getter. On output, all device entries come before all
 * dataConcentrator entries, as @Order sets.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(attributes = { }, elements = { "device", "dataConcentrator" })
@Root(name="devices")
public class Devices {
  // This nested Device is distinct from the top-level Device class in the same package. Inside
  // Devices the simple name Device refers to this one, so the device list below holds these
  // entries.
  @Order(attributes = { "pairedNumber", "deviceId" }, elements = { "key" })
  @Root(name="device")
  public static class Device {
    // Required; a device entry without deviceId is rejected on reading.
    @Attribute(name="deviceId", required=true)
    private String deviceId;
    @ElementList(name="key", entry="key", inline=true, required=false)
    private List<Key> key;
    // Optional and kept as a string; null when absent.
    @Attribute(name="pairedNumber", required=false)
    private String pairedNumber;

    public String getDeviceId() {
      return deviceId;
    }

    public List<Key> getKey() {
      if (key == null) { key = new ArrayList<Key>(); }
      return key;
    }

    public String getPairedNumber() {
      return pairedNumber;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setKey(List<Key> key) {
      this.key = key;
    }

    public void setPairedNumber(String pairedNumber) {
      this.pairedNumber = pairedNumber;
    }
  }

  // Same key-list shape as the nested Device, but identified by dataConcentratorId, which must be
  // present.
  @Order(attributes = { "dataConcentratorId" }, elements = { "key" })
  @Root(name="dataConcentrator")
  public static class DataConcentrator {
    @Attribute(name="dataConcentratorId", required=true)
    private String dataConcentratorId;
    @ElementList(name="key", entry="key", inline=true, required=false)
    private List<Key> key;

    public String getDataConcentratorId() {
      return dataConcentratorId;
    }

    public List<Key> getKey() {
      if (key == null) { key = new ArrayList<Key>(); }
      return key;
    }

    public void setDataConcentratorId(String dataConcentratorId) {
      this.dataConcentratorId = dataConcentratorId;
    }

    public void setKey(List<Key> key) {
      this.key = key;
    }
  }

  // Field order here differs from @Order, which still writes device before dataConcentrator.
  @ElementList(name="dataConcentrator", entry="dataConcentrator", inline=true, required=false)
  private List<DataConcentrator> dataConcentrator;
  @ElementList(name="device", entry="device", inline=true, required=false)
  private List<Device> device;

  public List<DataConcentrator> getDataConcentrator() {
    if (dataConcentrator == null) { dataConcentrator = new ArrayList<DataConcentrator>(); }
    return dataConcentrator;
  }

  // Creates and stores an empty list on first call, so callers can add entries before writing.
  public List<Device> getDevice() {
    if (device == null) { device = new ArrayList<Device>(); }
    return device;
  }

  public void setDataConcentrator(List<DataConcentrator> dataConcentrator) {
    this.dataConcentrator = dataConcentrator;
  }

  public void setDevice(List<Device> device) {
    this.device = device;
  }
}
