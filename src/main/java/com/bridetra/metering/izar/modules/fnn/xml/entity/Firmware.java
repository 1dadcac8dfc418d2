/*
 * Maps one Firmware element of the ELS23 namespace to a plain object for the Simple XML
 * serializer, pairing a version string with a FirmwareArt value; Geraeteposition holds any number
 * of these as inline Firmware entries.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Firmware")
@Namespace(reference = "http://localhost/ELS23")
@Order(elements = { "FirmwareVersion", "FirmwareArt" })
public class Firmware {
	// required = true makes reading fail when this element is absent.
	@Element(name = "FirmwareArt", required = true)
	@Namespace(reference = "http://localhost/ELS23")
	private FirmwareArt firmwareArt;
	@Element(name = "FirmwareVersion", required = true)
	@Namespace(reference = "http://localhost/ELS23")
	private String firmwareVersion;

	/**
	 * @return the firmwareArt
	 */
	public FirmwareArt getFirmwareArt() {
		return firmwareArt;
	}

	/**
	 * @return the firmwareVersion
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * @param firmwareArt
	 *            the firmwareArt (class FirmwareArt) to set
	 */
	public void setFirmwareArt(FirmwareArt firmwareArt) {
		this.firmwareArt = firmwareArt;
	}

	/**
	 * @param firmwareVersion
	 *            the firmwareVersion (class string) to set
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

}
