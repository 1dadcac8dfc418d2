/*
 * Mapped XML message addressed to a destination device. It has a required version attribute and
 * destination UID, plus an optional source UID, credentials, simple device info, configuration and
 * device action. Children are written in the listed order, so auth comes first even though its
 * field is declared after the UIDs. Only version and deviceUidDst must be present to read or write
 * the message.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "version" }, elements = { "auth", "deviceUidDst", "deviceUidSrc", "deviceInfo", "configuration", "deviceAction" })
public class DmCDP {

	@Attribute(name = "version", required = true)
	private String version;

	// Required here, whereas DmCPP makes the destination optional and the source required.
	@Element(name = "deviceUidDst", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidDst;

	@Element(name = "deviceUidSrc", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidSrc;

	// Optional; when it is null no auth element is written, so credentials are sent only if set.
	@Element(name = "auth", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthentication auth;

	// Uses DmSimpleDeviceInfo, a different type from the DmDeviceInfo that DmCPP requires.
	@Element(name = "deviceInfo", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmSimpleDeviceInfo deviceInfo;

	@Element(name = "configuration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceConfiguration configuration;

	// Nothing ties deviceAction to configuration: both, either or neither may be set.
	@Element(name = "deviceAction", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceAction deviceAction;

	public DmAuthentication getAuth() {
		return this.auth;
	}

	public DmDeviceConfiguration getConfiguration() {
		return this.configuration;
	}

	public DmDeviceAction getDeviceAction() {
		return this.deviceAction;
	}

	public DmSimpleDeviceInfo getDeviceInfo() {
		return this.deviceInfo;
	}

	public String getDeviceUidDst() {
		return this.deviceUidDst;
	}

	public String getDeviceUidSrc() {
		return this.deviceUidSrc;
	}

	public String getVersion() {
		return this.version;
	}

	public void setAuth(final DmAuthentication auth) {
		this.auth = auth;
	}

	public void setConfiguration(final DmDeviceConfiguration configuration) {
		this.configuration = configuration;
	}

	public void setDeviceAction(final DmDeviceAction deviceAction) {
		this.deviceAction = deviceAction;
	}

	public void setDeviceInfo(final DmSimpleDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setDeviceUidDst(final String deviceUidDst) {
		this.deviceUidDst = deviceUidDst;
	}

	public void setDeviceUidSrc(final String deviceUidSrc) {
		this.deviceUidSrc = deviceUidSrc;
	}

	public void setVersion(final String version) {
		this.version = version;
	}
}
