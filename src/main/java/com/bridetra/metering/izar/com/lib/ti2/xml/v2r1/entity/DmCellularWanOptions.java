package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Entity class for the cellular wan options.
 *
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "accessPointName", "pin", "securityOptions" })
@Root(name = "DmCellularWanOptions")
public class DmCellularWanOptions {

	/** The access point name. */
	@Element(name = "accessPointName", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String accessPointName;
	/** The pin. */
	@Element(name = "pin", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String pin;
	/** The security options. */
	@ElementList(inline = true, entry = "securityOptions", name = "securityOptions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmOption> securityOptions;

	/**
	 * Returns the access point name.
	 *
	 * @return the accessPointName
	 */
	public String getAccessPointName() {
		// Null when the optional accessPointName element was absent from the parsed document. The
		// field is never set to a default.
		return accessPointName;
	}

	/**
	 * Returns the pin.
	 *
	 * @return the pin
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * Returns the security options.
	 *
	 * @return the securityOptions
	 */
	public List<DmOption> getSecurityOptions() {
		// Created on first access so callers never get null and can add entries directly. The new
		// list is kept in the field, so entries added through it are part of what gets serialized.
		if (this.securityOptions == null) {
			this.securityOptions = new ArrayList<>();
		}
		return securityOptions;
	}

	/**
	 * Sets the access point name.
	 *
	 * @param accessPointName
	 *            the accessPointName to set
	 */
	public void setAccessPointName(final String accessPointName) {
		this.accessPointName = accessPointName;
	}

	/**
	 * Sets the pin.
	 *
	 * @param pin
	 *            the pin to set
	 */
	public void setPin(final String pin) {
		this.pin = pin;
	}

	/**
	 * Sets the securityOptions.
	 *
	 * @param securityOptions
	 *            the securityOptions to set
	 */
	public void setSecurityOptions(final List<DmOption> securityOptions) {
		// Keeps the caller's list itself, not a copy. Null is accepted, and the next
		// getSecurityOptions call then puts a new empty list in its place.
		this.securityOptions = securityOptions;
	}
}
