package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmCDP.
 */
@Root(name = "DmCDP")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "authentication", "deviceUidDst", "deviceUidSrc", "deviceAction" }, attributes = "version")
public class DmCDP {
	
	/** The authentication. */
	@Element(name = "authentication", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmAuthentication authentication;
	
	/** The device action. */
	@Element(name = "deviceAction", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceAction deviceAction;
	
	/** The device uid dst. */
	@Element(name = "deviceUidDst", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidDst;
	
	/** The device uid src. */
	@Element(name = "deviceUidSrc", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String deviceUidSrc;
	
	/** The version. */
	@Attribute(name = "version", required = true)
	private String version;

	/**
	 * Gets the authentication.
	 *
	 * @return the authentication
	 */
	public DmAuthentication getAuthentication() {
		// This holds the full DmAuthentication element, whereas the reply DmCPP carries only a
		// DmAuthenticationInfo with the role.
		return authentication;
	}

	/**
	 * Gets the device action.
	 *
	 * @return the device action
	 */
	public DmDeviceAction getDeviceAction() {
		return deviceAction;
	}

	/**
	 * Gets the device uid dst.
	 *
	 * @return the device uid dst
	 */
	public String getDeviceUidDst() {
		// The destination uid is required here and the source uid is optional; DmCPP marks them
		// the other way round.
		return deviceUidDst;
	}

	/**
	 * Gets the device uid src.
	 *
	 * @return the device uid src
	 */
	public String getDeviceUidSrc() {
		// Null when the element was absent; a null value is omitted on write.
		return deviceUidSrc;
	}

	/**
	 * Gets the version.
	 *
	 * @return the version
	 */
	public String getVersion() {
		// Version is written as a required attribute of the root, not as a child element.
		return version;
	}

	/**
	 * Sets the authentication.
	 *
	 * @param authentication the new authentication
	 */
	public void setAuthentication(DmAuthentication authentication) {
		// Authentication, deviceUidDst, deviceAction and version must all be set before writing,
		// since any of them being null makes serialization fail.
		this.authentication = authentication;
	}

	/**
	 * Sets the device action.
	 *
	 * @param deviceAction the new device action
	 */
	public void setDeviceAction(DmDeviceAction deviceAction) {
		// Written last, after the two uid elements, by the order annotation rather than by field
		// order.
		this.deviceAction = deviceAction;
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
	 * Sets the version.
	 *
	 * @param version the new version
	 */
	public void setVersion(String version) {
		this.version = version;
	}

}
