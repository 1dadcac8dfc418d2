/*
 * Maps a DmInfo XML element to plain fields through Simple XML annotations. Device identity and
 * version strings travel as child elements in the shared namespace, and message metadata such as
 * time, source, target and temperature travels as attributes. The class holds no logic of its own:
 * the serializer fills or reads the fields, the getters and setters pass values straight through,
 * and only the deviceInfo list is created lazily. The @Order lists decide the sequence of elements
 * and attributes on output, so any field added here must also be named there.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "typeDescription", "customizedName", "hardwareVersion", "softwareVersion", "serialNo",
		"deviceInfo" }, attributes = { "time", "src", "srcType", "messageUID", "temperature", "wayOfLife", "target",
				"communicationUID", "timeSyncStatus" })

public class DmInfo {

	@Attribute(name = "communicationUID", required = false)
	private String communicationUID;

	@Element(name = "customizedName", required = false)

	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String customizedName;

	// Inline list: each entry is written as its own deviceInfo element directly inside DmInfo,
	// with no wrapping element. When the document has no such entries the field stays null after
	// reading.
	@ElementList(name = "deviceInfo", entry = "deviceInfo", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValues> deviceInfo;

	@Element(name = "hardwareVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hardwareVersion;

	@Attribute(name = "messageUID", required = false)
	private String messageUID;

	@Element(name = "serialNo", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String serialNo;

	@Element(name = "softwareVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String softwareVersion;

	// Required attribute: reading a DmInfo without src fails rather than leaving the field null;
	// srcType and time below follow the same rule.
	@Attribute(name = "src", required = true)
	private String src;

	@Attribute(name = "srcType", required = true)
	private String srcType;

	@Attribute(name = "target", required = false)
	private String target;

	// Held as Integer, so the attribute text must parse as a whole number; an absent attribute
	// leaves null rather than zero.
	@Attribute(name = "temperature", required = false)
	private Integer temperature;

	@Attribute(name = "time", required = true)
	private String time;

	@Attribute(name = "timeSyncStatus", required = false)
	private DmTimeSyncStatus timeSyncStatus;

	@Element(name = "typeDescription", required = false)

	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String typeDescription;

	@Attribute(name = "wayOfLife", required = false)
	private String wayOfLife;

	public String getCommunicationUID() {
		return communicationUID;
	}

	public String getCustomizedName() {
		return customizedName;
	}

	// Creates and stores an empty list on first call, so callers can add entries without a null
	// check, and what they add is what gets serialized.
	public List<DmTaggedValues> getDeviceInfo() {
		if (deviceInfo == null) {
			deviceInfo = new ArrayList<DmTaggedValues>();
		}
		return deviceInfo;
	}

	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public String getMessageUID() {
		return messageUID;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}

	public String getSrc() {
		return src;
	}

	public String getSrcType() {
		return srcType;
	}

	public String getTarget() {
		return target;
	}

	public Integer getTemperature() {
		return temperature;
	}

	public String getTime() {
		return time;
	}

	public DmTimeSyncStatus getTimeSyncStatus() {
		return timeSyncStatus;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public String getWayOfLife() {
		return wayOfLife;
	}

	public void setCommunicationUID(String value) {
		this.communicationUID = value;
	}

	public void setCustomizedName(String value) {
		this.customizedName = value;
	}

	// Accepts null; the next getDeviceInfo call then replaces it with a new empty list.
	public void setDeviceInfo(List<DmTaggedValues> value) {
		this.deviceInfo = value;
	}

	public void setHardwareVersion(String value) {
		this.hardwareVersion = value;
	}

	public void setMessageUID(String value) {
		this.messageUID = value;
	}

	public void setSerialNo(String value) {
		this.serialNo = value;
	}

	public void setSoftwareVersion(String value) {
		this.softwareVersion = value;
	}

	public void setSrc(String value) {
		this.src = value;
	}

	public void setSrcType(String value) {
		this.srcType = value;
	}

	public void setTarget(String value) {
		this.target = value;
	}

	public void setTemperature(Integer value) {
		this.temperature = value;
	}

	public void setTime(String value) {
		this.time = value;
	}

	public void setTimeSyncStatus(DmTimeSyncStatus value) {
		this.timeSyncStatus = value;
	}

	public void setTypeDescription(String value) {
		this.typeDescription = value;
	}

	public void setWayOfLife(String value) {
		this.wayOfLife = value;
	}

}
