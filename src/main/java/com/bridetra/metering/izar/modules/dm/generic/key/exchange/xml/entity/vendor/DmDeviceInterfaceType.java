/*
 * Describes one communication interface of a device: a required numeric index attribute, plus an
 * optional type, a settings text and a numeric radio frequency.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmDeviceInterfaceType")
@Order(attributes = { "InterfaceIndex" }, elements = { "InterfaceType", "InterfaceSettings", "RadioFrequency" })
public class DmDeviceInterfaceType {
	// Required and parsed as a long. A document missing it fails to read, and an object written
	// while it is null fails to serialize.
	@Attribute(name = "InterfaceIndex", required = true)
	private Long interfaceIndex;
	@Element(name = "InterfaceType", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String interfaceType;
	@Element(name = "InterfaceSettings", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String interfaceSettings;
	// Unlike the text fields this is a Long, so the element text must be a whole number: "100"
	// reads as 100L, while "100.5" or a value with a unit suffix fails the read.
	@Element(name = "RadioFrequency", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private Long radioFrequency;

	/**
	 * @return the interfaceType
	 */
	public String getInterfaceType() {
		return interfaceType;
	}

	/**
	 * @param interfaceType
	 *            the interfaceType to set
	 */
	public void setInterfaceType(final String interfaceType) {
		this.interfaceType = interfaceType;
	}

	/**
	 * @return the interfaceSettings
	 */
	public String getInterfaceSettings() {
		return interfaceSettings;
	}

	/**
	 * @param interfaceSettings
	 *            the interfaceSettings to set
	 */
	public void setInterfaceSettings(final String interfaceSettings) {
		this.interfaceSettings = interfaceSettings;
	}

	/**
	 * @return the radioFrequency
	 */
	public Long getRadioFrequency() {
		return radioFrequency;
	}

	/**
	 * @param radioFrequency
	 *            the radioFrequency to set
	 */
	public void setRadioFrequency(final Long radioFrequency) {
		// Setting null removes the element on the next write, since the element is optional.
		this.radioFrequency = radioFrequency;
	}

	/**
	 * @return the interfaceIndex
	 */
	public Long getInterfaceIndex() {
		return interfaceIndex;
	}

	/**
	 * @param interfaceIndex
	 *            the interfaceIndex to set
	 */
	public void setInterfaceIndex(final Long interfaceIndex) {
		this.interfaceIndex = interfaceIndex;
	}
}
