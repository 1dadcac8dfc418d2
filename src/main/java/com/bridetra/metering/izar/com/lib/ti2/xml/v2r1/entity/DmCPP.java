/*
 * Mapped XML message sent from a source device, reporting its device info, current configuration
 * and status. It may also carry a destination UID, firmware upgrade details and an action result.
 * Version, deviceUidSrc, deviceInfo, currentConfig and status are required. The Simple persister
 * therefore rejects incoming XML that lacks any of them and fails to write while any of them is
 * null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "deviceUidDst", "deviceUidSrc", "deviceInfo", "currentConfig", "fwUpgrade", "actionResult",
		"status" })
public class DmCPP {

	@Attribute(name = "version", required = true)
	private String version;

	@Element(name = "deviceUidDst", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidDst;

	@Element(name = "deviceUidSrc", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidSrc;

	@Element(name = "deviceInfo", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceInfo deviceInfo;

	// The same configuration type that DmCDP carries as optional, but mandatory here.
	@Element(name = "currentConfig", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration currentConfig;

	@Element(name = "fwUpgrade", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirwareUpgrade fwUpgrade;

	// Free text rather than a structured type; its content is not interpreted here.
	@Element(name = "actionResult", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String actionResult;

	// A DmStatusMessage, which is a different type from the DmStatus used in DmAAP.
	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmStatusMessage status;

	public String getActionResult() {
		return this.actionResult;
	}

	public DmDeviceConfiguration getCurrentConfig() {
		return this.currentConfig;
	}

	public DmDeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	public String getDeviceUidDst() {
		return this.deviceUidDst;
	}

	public String getDeviceUidSrc() {
		return this.deviceUidSrc;
	}

	public DmFirwareUpgrade getFwUpgrade() {
		return this.fwUpgrade;
	}

	public DmStatusMessage getStatus() {
		return this.status;
	}

	public String getVersion() {
		return this.version;
	}

	public void setActionResult(final String actionResult) {
		this.actionResult = actionResult;
	}

	public void setCurrentConfig(final DmDeviceConfiguration currentConfig) {
		this.currentConfig = currentConfig;
	}

	public void setDeviceInfo(final DmDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setDeviceUidDst(final String deviceUidDst) {
		this.deviceUidDst = deviceUidDst;
	}

	public void setDeviceUidSrc(final String deviceUidSrc) {
		this.deviceUidSrc = deviceUidSrc;
	}

	public void setFwUpgrade(final DmFirwareUpgrade fwUpgrade) {
		this.fwUpgrade = fwUpgrade;
	}

	public void setStatus(final DmStatusMessage status) {
		this.status = status;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
