/*
 * Holds one set of yes/no permission flags plus a nested DmCapabilities value, mapped to and from
 * a DmFeature XML element by the Simple XML framework through field annotations, each element
 * qualified by the same namespace reference. Reading fills the private fields directly, while code
 * building an object to send sets them through the setters before handing it to a serializer. All
 * fourteen mapped members are marked required, so every flag and the nested capabilities element
 * must be present when reading and non-null when writing. The getters and setters pass values
 * straight through with no defaults or checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {}, elements = {
		"allowSetCfg", "allowGetReceptionList", "allowGetDeviceList",
		"allowSetSystemTime", "allowGetLog", "allowReboot", "allowShutdown",
		"allowUpgradeFirmware", "allowExecTestUpload",
		"allowClearTamperDetectionEvents", "allowRegisterG5",
		"allowUnregisterG5", "allowMsnKeyHandling", "editCapabilities" })
@Root(name = "DmFeature")
public class DmFeature {

	// Boxed Boolean rather than boolean, so an unset flag reads back as null instead of false;
	// because the element is required, such a null has to be replaced by a real value before the
	// object is written.
	@Element(name = "allowGetDeviceList", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowGetDeviceList;
	@Element(name = "allowGetReceptionList", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowGetReceptionList;
	@Element(name = "allowSetCfg", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowSetCfg;
	@Element(name = "allowSetSystemTime", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowSetSystemTime;
	@Element(name = "allowUpgradeFirmware", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowUpgradeFirmware;
	// Unlike the flags, this is a nested complex element whose own layout comes from the
	// DmCapabilities mapping; it is required too, so a DmFeature cannot be written without one.
	@Element(name = "editCapabilities", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmCapabilities editCapabilities;
	@Element(name = "allowUnregisterG5", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowUnregisterG5;
	@Element(name = "allowShutdown", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowShutdown;
	@Element(name = "allowRegisterG5", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowRegisterG5;
	@Element(name = "allowExecTestUpload", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowExecTestUpload;
	@Element(name = "allowClearTamperDetectionEvents", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowClearTamperDetectionEvents;
	@Element(name = "allowMsnKeyHandling", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowMsnKeyHandling;
	@Element(name = "allowReboot", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowReboot;
	@Element(name = "allowGetLog", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Boolean allowGetLog;

	// Getters return exactly what was parsed or last set, so callers must handle null on an object
	// that was built by hand and not yet filled.
	public Boolean getAllowClearTamperDetectionEvents() {
		return allowClearTamperDetectionEvents;
	}

	public Boolean getAllowExecTestUpload() {
		return allowExecTestUpload;
	}

	public Boolean getAllowGetDeviceList() {
		return allowGetDeviceList;
	}

	public Boolean getAllowGetLog() {
		return allowGetLog;
	}

	public Boolean getAllowGetReceptionList() {
		return allowGetReceptionList;
	}

	public Boolean getAllowMsnKeyHandling() {
		return allowMsnKeyHandling;
	}

	public Boolean getAllowReboot() {
		return allowReboot;
	}

	public Boolean getAllowRegisterG5() {
		return allowRegisterG5;
	}

	public Boolean getAllowSetCfg() {
		return allowSetCfg;
	}

	public Boolean getAllowSetSystemTime() {
		return allowSetSystemTime;
	}

	public Boolean getAllowShutdown() {
		return allowShutdown;
	}

	public Boolean getAllowUnregisterG5() {
		return allowUnregisterG5;
	}

	public Boolean getAllowUpgradeFirmware() {
		return allowUpgradeFirmware;
	}

	public DmCapabilities getEditCapabilities() {
		return editCapabilities;
	}

	// Setters accept null without complaint; a null left in any of these required fields only
	// surfaces when the object is serialized.
	public void setAllowClearTamperDetectionEvents(
			Boolean allowClearTamperDetectionEvents) {
		this.allowClearTamperDetectionEvents = allowClearTamperDetectionEvents;
	}

	public void setAllowExecTestUpload(Boolean allowExecTestUpload) {
		this.allowExecTestUpload = allowExecTestUpload;
	}

	public void setAllowGetDeviceList(Boolean allowGetDeviceList) {
		this.allowGetDeviceList = allowGetDeviceList;
	}

	public void setAllowGetLog(Boolean allowGetLog) {
		this.allowGetLog = allowGetLog;
	}

	public void setAllowGetReceptionList(Boolean allowGetReceptionList) {
		this.allowGetReceptionList = allowGetReceptionList;
	}

	public void setAllowMsnKeyHandling(Boolean allowMsnKeyHandling) {
		this.allowMsnKeyHandling = allowMsnKeyHandling;
	}

	public void setAllowReboot(Boolean allowReboot) {
		this.allowReboot = allowReboot;
	}

	public void setAllowRegisterG5(Boolean allowRegisterG5) {
		this.allowRegisterG5 = allowRegisterG5;
	}

	public void setAllowSetCfg(Boolean allowSetCfg) {
		this.allowSetCfg = allowSetCfg;
	}

	public void setAllowSetSystemTime(Boolean allowSetSystemTime) {
		this.allowSetSystemTime = allowSetSystemTime;
	}

	public void setAllowShutdown(Boolean allowShutdown) {
		this.allowShutdown = allowShutdown;
	}

	public void setAllowUnregisterG5(Boolean allowUnregisterG5) {
		this.allowUnregisterG5 = allowUnregisterG5;
	}

	public void setAllowUpgradeFirmware(Boolean allowUpgradeFirmware) {
		this.allowUpgradeFirmware = allowUpgradeFirmware;
	}

	public void setEditCapabilities(DmCapabilities editCapabilities) {
		this.editCapabilities = editCapabilities;
	}
}
