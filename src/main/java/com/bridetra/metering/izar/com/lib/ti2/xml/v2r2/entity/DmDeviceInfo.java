package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Device information record. Reading fails when any of type, typeDescription, size, address,
 * serial, fwVersion, hwVersion or publicKey is missing. The optional deviceStatus, wwanStatus,
 * systemTime and upTime fields remain null when absent. The order annotation sets the written
 * sequence, starting with type and ending with wwanStatus.
 */
@Root(name = "DmDeviceInfo")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"type","typeDescription","size","address","serial","fwVersion","hwVersion","publicKey","systemTime","upTime","deviceStatus","wwanStatus"}, attributes = {})
public class DmDeviceInfo  {

	// Type codes are kept as decimal strings, not numbers, so compare them with the String type
	// field using equals. The sequence is not contiguous: it jumps from 5 to 16, 17, 32 to 34, 48
	// and 240.
	public static final String DM_TERTIARY_DEVICE_TYPE_1 = "1";
	public static final String DM_TERTIARY_DEVICE_TYPE_2 = "2";
	public static final String DM_TERTIARY_DEVICE_TYPE_3 = "3";
	public static final String DM_TERTIARY_DEVICE_TYPE_4 = "4";
	public static final String DM_TERTIARY_DEVICE_TYPE_5 = "5";
	public static final String DM_TERTIARY_DEVICE_TYPE_16 = "16";
	public static final String DM_TERTIARY_DEVICE_TYPE_17 = "17";
	public static final String DM_TERTIARY_DEVICE_TYPE_32 = "32";
	public static final String DM_TERTIARY_DEVICE_TYPE_33 = "33";
	public static final String DM_TERTIARY_DEVICE_TYPE_34 = "34";
	public static final String DM_TERTIARY_DEVICE_TYPE_48 = "48";
	public static final String DM_TERTIARY_DEVICE_TYPE_240 = "240";

	/**
     * 	Address
     */
	@Element(name = "address", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String address;
	
	/**
     * 	DeviceStatus
     */
	@Element(name = "deviceStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDeviceStatus deviceStatus;
	
	/**
     * 	FwVersion
     */
	@Element(name = "fwVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String fwVersion;
	
	/**
     * 	HwVersion
     */
	@Element(name = "hwVersion", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String hwVersion;
	
	/**
     * 	PublicKey
     */
	@Element(name = "publicKey", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String publicKey;
	
	/**
     * 	Serial
     */
	@Element(name = "serial", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String serial;
	
	/**
     * 	Size
     */
	@Element(name = "size", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer size;
	
	/**
     * 	SystemTime
     */
	@Element(name = "systemTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String systemTime;
	
	/**
     * 	Type
     */
	@Element(name = "type", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String type;
	
	/**
     * 	TypeDescription
     */
	@Element(name = "typeDescription", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String typeDescription;
	
	/**
     * 	UpTime
     */
	@Element(name = "upTime", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Long upTime;
	
	/**
     * 	WwanStatus
     */
	@Element(name = "wwanStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmWWANStatus wwanStatus;
	
	// Needed by the serializer, which creates the object by reflection before injecting fields.
	public DmDeviceInfo() {
		super();
	}
	
	/**
     * Gets the value of the address property.
     *     
     */
	public String getAddress() {
		return address;
	}
	
	/**
     * Gets the value of the deviceStatus property.
     *     
     */
	public DmDeviceStatus getDeviceStatus() {
		return deviceStatus;
	}
	
	/**
     * Gets the value of the fwVersion property.
     *     
     */
	public String getFwVersion() {
		return fwVersion;
	}
	
	/**
     * Gets the value of the hwVersion property.
     *     
     */
	public String getHwVersion() {
		return hwVersion;
	}
	
	/**
     * Gets the value of the publicKey property.
     *     
     */
	public String getPublicKey() {
		// publicKey is held as plain text, and no decoding or checking happens in this class.
		return publicKey;
	}
	
	/**
     * Gets the value of the serial property.
     *     
     */
	public String getSerial() {
		return serial;
	}
	
	/**
     * Gets the value of the size property.
     *     
     */
	public Integer getSize() {
		// size is a boxed Integer. On an object built by hand it can be null, and unboxing null
		// throws NullPointerException.
		return size;
	}
	
	/**
     * Gets the value of the systemTime property.
     *     
     */
	public String getSystemTime() {
		// systemTime stays raw text, and no parsing or time zone conversion happens here.
		return systemTime;
	}
	
	/**
     * Gets the value of the type property.
     *     
     */
	public String getType() {
		return type;
	}
	
	/**
     * Gets the value of the typeDescription property.
     *     
     */
	public String getTypeDescription() {
		return typeDescription;
	}
	
	/**
     * Gets the value of the upTime property.
     *     
     */
	public Long getUpTime() {
		// Null when upTime was absent. Check before unboxing to a long.
		return upTime;
	}
	
	/**
     * Gets the value of the wwanStatus property.
     *     
     */
	public DmWWANStatus getWwanStatus() {
		return wwanStatus;
	}
	
	/**
     * Sets the value of the address property.
     * 
     */
	public void setAddress(String value) {
		this.address = value;
	}
	
	/**
     * Sets the value of the deviceStatus property.
     * 
     */
	public void setDeviceStatus(DmDeviceStatus value) {
		this.deviceStatus = value;
	}
	
	/**
     * Sets the value of the fwVersion property.
     * 
     */
	public void setFwVersion(String value) {
		this.fwVersion = value;
	}
	
	/**
     * Sets the value of the hwVersion property.
     * 
     */
	public void setHwVersion(String value) {
		this.hwVersion = value;
	}
	
	/**
     * Sets the value of the publicKey property.
     * 
     */
	public void setPublicKey(String value) {
		this.publicKey = value;
	}
	
	/**
     * Sets the value of the serial property.
     * 
     */
	public void setSerial(String value) {
		this.serial = value;
	}
	
	/**
     * Sets the value of the size property.
     * 
     */
	public void setSize(Integer value) {
		this.size = value;
	}
	
	/**
     * Sets the value of the systemTime property.
     * 
     */
	public void setSystemTime(String value) {
		this.systemTime = value;
	}
	
	/**
     * Sets the value of the type property.
     * 
     */
	public void setType(String value) {
		this.type = value;
	}
	
	/**
     * Sets the value of the typeDescription property.
     * 
     */
	public void setTypeDescription(String value) {
		this.typeDescription = value;
	}
	
	/**
     * Sets the value of the upTime property.
     * 
     */
	public void setUpTime(Long value) {
		this.upTime = value;
	}
	
	/**
     * Sets the value of the wwanStatus property.
     * 
     */
	public void setWwanStatus(DmWWANStatus value) {
		this.wwanStatus = value;
	}
	
}
