/*
 * Groups the device-level gateway actions into one element with six optional child elements:
 * reboot, shutdown, activateLicense, upgradeFirmware, clearTamperDetectionEvents and
 * setSystemTime. Each field holds that action's own entity class and is written only when
 * non-null, in that @Order sequence. No attributes are declared. Nothing here limits how many
 * actions are set at once, so every non-null action is written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The attributes array is empty because the element has no attributes; the element list decides
 * output order, independent of the alphabetical field declarations below.
 */
@Namespace(
  reference="http://www.bridetra-metering.com/"
)
@Order(
  attributes={},
  elements={
    "reboot",
    "shutdown",
    "activateLicense",
    "upgradeFirmware",
    "clearTamperDetectionEvents",
    "setSystemTime"
  }
)
@Root(
  name="DmGwCfgAction_Gateway_Device"
)
public class DmGwCfgActionGatewayDevice {

  // Optional; when set, the nested activateLicense element must carry a licenseKey, since that
  // child is required in its class.
  @Element(
	name="activateLicense", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceActivateLicense activateLicense;

  @Element(
	name="clearTamperDetectionEvents", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceClearTamperDetectionEvents clearTamperDetectionEvents;

  // Optional reboot action; its class adds an optional message element beside name and metaData.
  @Element(
	name="reboot", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceReboot reboot;

  @Element(
	name="setSystemTime", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceSetSystemTime setSystemTime;

  @Element(
	name="shutdown", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceShutdown shutdown;

  // The upgradeFirmware element is bound to DmGwCfgActionGatewayDeviceCheck4Update, so its content
  // is read and written with that class's layout: an optional name attribute and inline metaData
  // entries.
  @Element(
	name="upgradeFirmware", required=false
)
  @Namespace(
    reference="http://www.bridetra-metering.com/"
)
  private DmGwCfgActionGatewayDeviceCheck4Update upgradeFirmware;

  public DmGwCfgActionGatewayDeviceActivateLicense getActivateLicense() {
    return this.activateLicense;
  }

  public DmGwCfgActionGatewayDeviceClearTamperDetectionEvents getClearTamperDetectionEvents() {
    return this.clearTamperDetectionEvents;
  }

  public DmGwCfgActionGatewayDeviceReboot getReboot() {
    return this.reboot;
  }

  public DmGwCfgActionGatewayDeviceSetSystemTime getSetSystemTime() {
    return setSystemTime;
  }

  public DmGwCfgActionGatewayDeviceShutdown getShutdown() {
    return this.shutdown;
  }

  public DmGwCfgActionGatewayDeviceCheck4Update getUpgradeFirmware() {
    return this.upgradeFirmware;
  }

  public void setActivateLicense(final DmGwCfgActionGatewayDeviceActivateLicense activateLicense) {
    this.activateLicense = activateLicense;
  }

  public void setClearTamperDetectionEvents(final DmGwCfgActionGatewayDeviceClearTamperDetectionEvents clearTamperDetectionEvents) {
    this.clearTamperDetectionEvents = clearTamperDetectionEvents;
  }

  public void setReboot(final DmGwCfgActionGatewayDeviceReboot reboot) {
    this.reboot = reboot;
  }

  public void setSetSystemTime(final DmGwCfgActionGatewayDeviceSetSystemTime setSystemTime) {
    this.setSystemTime = setSystemTime;
  }

  public void setShutdown(final DmGwCfgActionGatewayDeviceShutdown shutdown) {
    this.shutdown = shutdown;
  }

  public void setUpgradeFirmware(final DmGwCfgActionGatewayDeviceCheck4Update upgradeFirmware) {
    this.upgradeFirmware = upgradeFirmware;
  }
  
}
