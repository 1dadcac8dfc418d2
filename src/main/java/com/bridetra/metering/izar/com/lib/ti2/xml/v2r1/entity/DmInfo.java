/*
 * Carries the header of a device message as the DmInfo XML element bound by Simple XML. Routing
 * and context travel as attributes: time, src and srcType are required, while messageUID,
 * temperature, wayOfLife and target are optional. Descriptive device data, such as names, versions
 * and the serial number, travels as optional namespaced child elements. Every value except
 * temperature is kept as an unparsed string, so any format checks fall to the callers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order( attributes = {  "time", "src", "srcType", "messageUID", "temperature", "wayOfLife", "target" }, elements = {  "typeDescription", "customizedName", "hardwareVersion", "softwareVersion", "serialNo" })
public class DmInfo {

	/**
	 *  User defined name of the device
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "customizedName", required = false )
	private String	customizedName;

	/**
	 *  Hardware version
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "hardwareVersion", required = false )
	private String	hardwareVersion;

	/**
	 *  Message id
	 *  
	 */
	@Attribute( name  = "messageUID", required = false )
	private String	messageUID;

	/**
	 *  Serial number
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "serialNo", required = false )
	private String	serialNo;

	/**
	 *  Software version
	 *  
	 */
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "softwareVersion", required = false )
	private String	softwareVersion;

	/**
	 *  Source name
	 *  
	 */
	@Attribute( name  = "src", required = true )
	private String	src;

	/**
	 *  Source type
	 *  
	 */
	@Attribute( name  = "srcType", required = true )
	private String	srcType;

	/**
	 *  Message target
	 *  
	 */
	@Attribute( name  = "target", required = false )
	private String	target;

	/**
	 *  Temperature
	 *  
	 */
	@Attribute( name  = "temperature", required = false )
	private Integer	temperature;

	/**
	 *  Time of message creation
	 *  
	 */
	@Attribute( name  = "time", required = true )
	private String	time;

	// typeDescription is an optional free-text element, written first among the children, ahead of
	// customizedName.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element( name  = "typeDescription", required = false )
	private String	typeDescription;

	/**
	 *  Device way of life
	 *  
	 */
	@Attribute( name  = "wayOfLife", required = false )
	private String	wayOfLife;

	public String getCustomizedName() {
		return customizedName;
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

	// src and srcType are required attributes, so a null in either makes writing fail.
	public String getSrc() {
		return src;
	}

	public String getSrcType() {
		return srcType;
	}

	public String getTarget() {
		return target;
	}

	// temperature is an Integer, so its XML text must parse as a whole number on read; a value
	// such as 21.5 fails conversion. A null leaves the attribute out.
	public Integer getTemperature() {
		return temperature;
	}

	public String getTime() {
		return time;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public String getWayOfLife() {
		return wayOfLife;
	}

	public void setCustomizedName(String customizedName) {
		this.customizedName = customizedName;
	}

	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

	public void setMessageUID(String messageUID) {
		this.messageUID = messageUID;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setSoftwareVersion(String softwareVersion) {
		this.softwareVersion = softwareVersion;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setSrcType(String srcType) {
		this.srcType = srcType;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTemperature(Integer temperature) {
		this.temperature = temperature;
	}

	// time is a required attribute, so leaving it null makes writing fail. The string is emitted
	// exactly as given.
	public void setTime(String time) {
		this.time = time;
	}

	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	public void setWayOfLife(String wayOfLife) {
		this.wayOfLife = wayOfLife;
	}

}
