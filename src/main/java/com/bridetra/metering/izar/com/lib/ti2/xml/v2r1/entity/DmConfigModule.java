/*
 * Maps a DmConfigModule element that describes one module by its hardware and software version
 * numbers, three on/off flags and a transparent mode port. Every element is optional and boxed, so
 * each getter can return null when the value was absent on read. @Order writes the versions first,
 * then active, dataProcessing, transparentMode and transparentModePort. DmConfigModules uses this
 * same type for both of its module lists.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace (reference = "http://www.bridetra-metering.com/")
@Order (attributes = { }, elements = { "hardwareVersion", "softwareVersion", "active",
		"dataProcessing", "transparentMode", "transparentModePort" })
@Root (name = "DmConfigModule")
public class DmConfigModule {

	// --------------------------------------------------------------------------------
	// Entries
	// --------------------------------------------------------------------------------

	@Element (name = "active", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Boolean active;

	// Boolean elements are read from their text. Null here means the element was absent, which is
	// a different state from false.
	@Element (name = "dataProcessing", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Boolean dataProcessing;

	// Version numbers are Integers, so non-numeric element text makes reading fail.
	@Element (name = "hardwareVersion", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Integer hardwareVersion;

	@Element (name = "softwareVersion", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Integer softwareVersion;

	// transparentMode and transparentModePort are separate optional elements; nothing here
	// requires a port when the mode is on.
	@Element (name = "transparentMode", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Boolean transparentMode;

	// Held as an Integer with no range check, so any int value read from the XML is accepted as
	// is.
	@Element (name = "transparentModePort", required = false)
	@Namespace (reference = "http://www.bridetra-metering.com/")
	private Integer transparentModePort;

	// Getters -----------------------------------------------------------------------

	public Boolean getActive() {

		return this.active;

	}

	public Boolean getDataProcessing() {

		return this.dataProcessing;

	}

	public Integer getHardwareVersion() {

		return this.hardwareVersion;

	}

	public Integer getSoftwareVersion() {

		return this.softwareVersion;

	}

	public Boolean getTransparentMode() {

		return this.transparentMode;

	}

	public Integer getTransparentModePort() {

		return this.transparentModePort;

	}

	// Setters -----------------------------------------------------------------------

	public void setActive(Boolean active) {

		this.active = active;

	}

	public void setDataProcessing(Boolean dataProcessing) {

		this.dataProcessing = dataProcessing;

	}

	public void setHardwareVersion(Integer hardwareVersion) {

		this.hardwareVersion = hardwareVersion;

	}

	public void setSoftwareVersion(Integer softwareVersion) {

		this.softwareVersion = softwareVersion;

	}

	public void setTransparentMode(Boolean transparentMode) {

		this.transparentMode = transparentMode;

	}

	public void setTransparentModePort(Integer transparentModePort) {

		this.transparentModePort = transparentModePort;

	}

}
