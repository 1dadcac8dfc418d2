/*
 * Maps the device information report for Simple XML. Four children are required: currentVersion,
 * uptime, currentTime and publicKey. Reading a document that lacks one of them fails, and so does
 * writing while one of them is null; the rest are optional and may stay null. The class-level
 * order, not the field order, decides the written sequence, which places cellModemStatus and
 * receptionList last. The three list getters create their lists lazily, so callers can append
 * without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceInfo")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {"deviceAlias", "deviceLocation", "deviceDescription", "currentVersion", "uptime", "currentTime", "publicKey", "features", "deviceStatus", "cellModemStatus","receptionList"})
public class DmDeviceInfo {

	// The framework builds instances through this no-argument constructor before filling the
	// fields by reflection, so keep it if other constructors are added.
	public DmDeviceInfo() {
	}

	@Element(name = "cellModemStatus", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private DmCellularStatus cellModemStatus;

	// Kept as plain text, since the framework does not parse the time and its format is whatever
	// the sender wrote.
	@Element(name = "currentTime", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String currentTime;

	@Element(name = "currentVersion", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String currentVersion;

	@Element(name = "deviceAlias", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String deviceAlias;

	@Element(name = "deviceDescription", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String deviceDescription;

	@Element(name = "deviceLocation", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String deviceLocation;

	// Inline lists such as this one appear as repeated sibling elements named after the entry,
	// with no wrapper, and an empty or null list writes nothing.
	@ElementList(entry = "deviceStatus", inline = true, required = false, name = "deviceStatus")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmOption> deviceStatus;

	@ElementList(entry = "features", inline = true, required = false, name = "features")
	@Namespace(reference = "http://www.vendor.example/")
	private List<String> features;
	
	@ElementList(entry = "receptionList", inline = true, required = false, name = "receptionList")
	@Namespace(reference = "http://www.vendor.example/")
	private List<DmModule> receptionList;

	@Element(name = "publicKey", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private String publicKey;

	// Parsed as a Long, so non-numeric text in the uptime element makes reading fail.
	@Element(name = "uptime", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private Long uptime;

	public DmCellularStatus getCellModemStatus() {
		return this.cellModemStatus;
	}

	public String getCurrentTime() {
		return this.currentTime;
	}

	public String getCurrentVersion() {
		return this.currentVersion;
	}

	public String getDeviceAlias() {
		return this.deviceAlias;
	}

	public String getDeviceDescription() {
		return this.deviceDescription;
	}

	public String getDeviceLocation() {
		return this.deviceLocation;
	}

	// Stores a new empty list when the field is null, so the returned list is the one that gets
	// serialized; getFeatures and getReceptionList follow the same rule.
	public List<DmOption> getDeviceStatus() {
		if (this.deviceStatus == null) {
			this.deviceStatus = new java.util.ArrayList<>();
		}
		return this.deviceStatus;
	}

	public List<String> getFeatures() {
		if (this.features == null) {
			this.features = new java.util.ArrayList<>();
		}
		return this.features;
	}

	public String getPublicKey() {
		return this.publicKey;
	}
	
	public List<DmModule> getReceptionList() {
		if (this.receptionList == null) {
			this.receptionList = new java.util.ArrayList<>();
		}
		return this.receptionList;
	}

	public Long getUptime() {
		return this.uptime;
	}

	public void setCellModemStatus(DmCellularStatus newVal) {
		this.cellModemStatus = newVal;
	}

	public void setCurrentTime(String newVal) {
		this.currentTime = newVal;
	}

	public void setCurrentVersion(String newVal) {
		this.currentVersion = newVal;
	}

	public void setDeviceAlias(String newVal) {
		this.deviceAlias = newVal;
	}

	public void setDeviceDescription(String newVal) {
		this.deviceDescription = newVal;
	}

	public void setDeviceLocation(String newVal) {
		this.deviceLocation = newVal;
	}

	public void setDeviceStatus(List<DmOption> newVal) {
		this.deviceStatus = newVal;
	}

	public void setFeatures(List<String> newVal) {
		this.features = newVal;
	}

	public void setPublicKey(String newVal) {
		this.publicKey = newVal;
	}
	
	public void setReceptionList(List<DmModule> newVal) {
		this.receptionList = newVal;
	}

	public void setUptime(Long newVal) {
		this.uptime = newVal;
	}
}
