/*
 * Maps a list of device identifiers to XML as repeated inline "devices" elements with no wrapper;
 * the list may be empty or absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmActionNsmRemoveFromKeyList")
@Order(
    attributes = {}, elements = "devices"
)
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmActionNsmRemoveFromKeyList {

  @ElementList(name = "devices", entry = "devices", required = false, inline = true)
  @Namespace(reference = "http://www.bridetra-metering.com/")
  private List<String> devices;

  /**
   * @return The devices
   */
  public List<String> getDevices() {
    // Creates and keeps an empty list when none is set, so the getter never returns null and
    // callers may add identifiers to the returned list directly.
    if (devices == null) {
      devices = new ArrayList<>();
    }
    return devices;
  }

  /**
   * @param devices The devices
   */
  public void setDevices(List<String> devices) {
    this.devices = devices;
  }

}
