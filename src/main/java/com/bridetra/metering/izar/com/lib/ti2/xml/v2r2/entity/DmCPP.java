package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCPP.
 */
@Root(name = "DmCPP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "authentication", "deviceUidDst", "deviceUidSrc", "actionResult", "deviceInfo", "status" }, attributes = "version")
public class DmCPP {
	
	/** The action result. */
	@Element(name = "actionResult", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmActionResult actionResult;
	
	/** The authentication. */
	@Element(name = "authentication", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthenticationInfo authentication;
	
	/** The device info. */
	@Element(name = "deviceInfo", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceInfo deviceInfo;
	
	/** The device uid dst. */
	@Element(name = "deviceUidDst", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidDst;
	
	/** The device uid src. */
	@Element(name = "deviceUidSrc", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidSrc;
	
	/** The status. */
	@Element(name = "status", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmStatusMessage status;
	
	/** The version. */
	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Gets the action result.
	 *
	 * @return the action result
	 */
	public DmActionResult getActionResult() {
		// Required, like authentication, deviceInfo, status, deviceUidSrc and the version
		// attribute; a read lacking any of them fails.
		return actionResult;
	}

	/**
	 * Gets the authentication.
	 *
	 * @return the authentication
	 */
	public DmAuthenticationInfo getAuthentication() {
		// This is a DmAuthenticationInfo, whose only element is the role, not the DmAuthentication
		// type used in DmCDP.
		return authentication;
	}

	/**
	 * Gets the device info.
	 *
	 * @return the device info
	 */
	public DmDeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	/**
	 * Gets the device uid dst.
	 *
	 * @return the device uid dst
	 */
	public String getDeviceUidDst() {
		// Optional here and null when absent; in DmCDP the destination uid is the required one.
		return deviceUidDst;
	}

	/**
	 * Gets the device uid src.
	 *
	 * @return the device uid src
	 */
	public String getDeviceUidSrc() {
		// Required here, whereas DmCDP marks its source uid optional.
		return deviceUidSrc;
	}

	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	public DmStatusMessage getStatus() {
		return status;
	}

	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the action result.
	 *
	 * @param actionResult the new action result
	 */
	public void setActionResult(DmActionResult actionResult) {
		// Output order is authentication, the two uids, actionResult, deviceInfo and then status,
		// set by the order annotation rather than by field order.
		this.actionResult = actionResult;
	}

	/**
	 * Sets the authentication.
	 *
	 * @param authentication the new authentication
	 */
	public void setAuthentication(DmAuthenticationInfo authentication) {
		this.authentication = authentication;
	}

	/**
	 * Sets the device info.
	 *
	 * @param deviceInfo the new device info
	 */
	public void setDeviceInfo(DmDeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	/**
	 * Sets the device uid dst.
	 *
	 * @param deviceUidDst the new device uid dst
	 */
	public void setDeviceUidDst(String deviceUidDst) {
		this.deviceUidDst = deviceUidDst;
	}

	/**
	 * Sets the device uid src.
	 *
	 * @param deviceUidSrc the new device uid src
	 */
	public void setDeviceUidSrc(String deviceUidSrc) {
		this.deviceUidSrc = deviceUidSrc;
	}

	/**
	 * Sets the status.
	 *
	 * @param status the new status
	 */
	public void setStatus(DmStatusMessage status) {
		this.status = status;
	}

	/**
	 * Sets the version.
	 *
	 * @param version the new version
	 */
	public void setVersion(String version) {
		// Written as the root's version attribute; a null value makes serialization fail.
		this.version = version;
	}

	
}
