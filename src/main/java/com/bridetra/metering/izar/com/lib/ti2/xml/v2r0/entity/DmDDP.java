/*
 * Maps a versioned container with a required version attribute, optional systemParameter and
 * channelStatistics objects, and an optional repeated deviceList, all bound by Simple XML. Absent
 * single objects stay null, while the deviceList getter creates an empty list on demand. @Order
 * writes systemParameter, then channelStatistics, then the deviceList entries.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = "version", elements = {"systemParameter", "channelStatistics", "deviceList"})
public class DmDDP {

  @Element(name = "channelStatistics", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmChannelStatistics channelStatistics;

  // Inline: each DmDeviceList becomes its own deviceList element under the root, with no wrapper.
  @ElementList(entry = "deviceList", inline = true, name = "deviceList", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private List<DmDeviceList> deviceList;

  @Element(name = "systemParameter", required = false)
  @Namespace(reference = "http://www.bridetra-metering.com/", prefix = "")
  private DmSystemParameter systemParameter;

  // The only required value here. Reading fails if the attribute is missing, and the value is kept
  // as an unparsed string.
  @Attribute(name = "version", required = true)
  private String version;

  public DmChannelStatistics getChannelStatistics() {
    return channelStatistics;
  }

  public List<DmDeviceList> getDeviceList() {
    if (this.deviceList == null) {
      this.deviceList = new ArrayList<>();
    }
    return deviceList;
  }

  // May return null when the element was absent, so callers must check before use.
  public DmSystemParameter getSystemParameter() {
    return systemParameter;
  }

  public String getVersion() {
    return version;
  }

  public void setChannelStatistics(DmChannelStatistics channelStatistics) {
    this.channelStatistics = channelStatistics;
  }

  public void setDeviceList(List<DmDeviceList> deviceList) {
    this.deviceList = deviceList;
  }

  public void setSystemParameter(DmSystemParameter systemParameter) {
    this.systemParameter = systemParameter;
  }

  public void setVersion(String version) {
    this.version = version;
  }

}
