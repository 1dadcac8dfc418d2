/*
 * Holds descriptive data for one element: three required attributes (time, src and srcType), four
 * optional attributes and five optional child elements, all bound by the Simple XML framework
 * through field annotations. Values are stored exactly as given, because no getter or setter
 * checks or converts anything. An optional item that is missing from the XML stays null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmInfo")
@Order(attributes={"time","src","srcType","messageUID","temperature","wayOfLife","target"},elements={"typeDescription","customizedName","hardwareVersion","softwareVersion","serialNo"})
@Namespace(reference="http://www.bridetra-metering.com/")
public class DmInfo {

	// time, src and srcType are required, so reading XML that lacks any of them fails, and so does
	// writing an instance that holds null for one of them. time is kept as a string, and no date
	// parsing happens here.
	@Attribute(name="time",required=true)
	private String time;

	@Attribute(name="src",required=true)
	private String src;

	@Attribute(name="srcType",required=true)
	private String srcType;

	@Attribute(name="messageUID",required=false)
	private String messageUID;

	// Read as an Integer, so attribute text that is not a whole number, such as 21.5, fails the
	// read. When the attribute is absent the field stays null, not zero.
	@Attribute(name="temperature",required=false)
	private Integer temperature;

	@Attribute(name="wayOfLife",required=false)
	private String wayOfLife;
	
	@Attribute(name="target",required=false)
	private String target;

	// The child elements are held as plain text and their content is not parsed any further.
	@Element(name="typeDescription",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String typeDescription;

	@Element(name="customizedName",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String customizedName;

	@Element(name="hardwareVersion",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String hardwareVersion;

	@Element(name="softwareVersion",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String softwareVersion;

	@Element(name="serialNo",required=false)
	@Namespace(reference="http://www.bridetra-metering.com/")
	private String serialNo;

	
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

	public String getTypeDescription() {
	
		return typeDescription;
	}

	public String getWayOfLife() {
	
		return wayOfLife;
	}

	public void setCustomizedName(String aCustomizedName) {
	
		customizedName = aCustomizedName;
	}

	public void setHardwareVersion(String aHardwareVersion) {
	
		hardwareVersion = aHardwareVersion;
	}

	public void setMessageUID(String aMessageUID) {
	
		messageUID = aMessageUID;
	}

	public void setSerialNo(String aSerialNo) {
	
		serialNo = aSerialNo;
	}

	public void setSoftwareVersion(String aSoftwareVersion) {
	
		softwareVersion = aSoftwareVersion;
	}

	public void setSrc(String aSrc) {
	
		src = aSrc;
	}

	public void setSrcType(String aSrcType) {
	
		srcType = aSrcType;
	}

	public void setTarget(String aTarget) {
	
		target = aTarget;
	}

	public void setTemperature(Integer aTemperature) {
	
		temperature = aTemperature;
	}

	public void setTime(String aTime) {
	
		time = aTime;
	}

	public void setTypeDescription(String aTypeDescription) {
	
		typeDescription = aTypeDescription;
	}

	public void setWayOfLife(String aWayOfLife) {
	
		wayOfLife = aWayOfLife;
	}


}
