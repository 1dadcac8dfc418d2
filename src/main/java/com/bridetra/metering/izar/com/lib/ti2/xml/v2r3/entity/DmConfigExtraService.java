/*
 * Carries optional extra-service settings: GNSS and LED-status switches, a device lifetime setting
 * and an update setting, each of which stays null when absent from the XML. @Order writes them as
 * activateLedStatus, activateGnss, deviceLifetime, update. Reading fills DmConfigDeviceLifetime
 * and DmConfigUpdate from their own child elements.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = { "activateLedStatus", "activateGnss", "deviceLifetime", "update" })
@Root(name = "DmConfigExtraService")
public class DmConfigExtraService {

	// Boolean rather than boolean, so a null value distinguishes "not set" from an explicit false.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "activateGnss", required = false)
	private Boolean activateGnss;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "activateLedStatus", required = false)
	private Boolean activateLedStatus;

	// When present, the nested element must satisfy DmConfigDeviceLifetime's own rules, which
	// require both time and active.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "deviceLifetime", required = false)
	private DmConfigDeviceLifetime deviceLifetime;

	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "update", required = false)
	private DmConfigUpdate update;

	public Boolean getActivateGnss() {
		return activateGnss;
	}

	public Boolean getActivateLedStatus() {
		return activateLedStatus;
	}

	public DmConfigDeviceLifetime getDeviceLifetime() {
		return deviceLifetime;
	}

	public DmConfigUpdate getUpdate() {
		return update;
	}

	public void setActivateGnss(Boolean activateGnss) {
		this.activateGnss = activateGnss;
	}

	public void setActivateLedStatus(Boolean activateLedStatus) {
		this.activateLedStatus = activateLedStatus;
	}

	public void setDeviceLifetime(DmConfigDeviceLifetime deviceLifetime) {
		this.deviceLifetime = deviceLifetime;
	}

	public void setUpdate(DmConfigUpdate update) {
		this.update = update;
	}

}
