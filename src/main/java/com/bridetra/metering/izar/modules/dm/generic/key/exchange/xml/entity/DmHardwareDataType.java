/*
 * Carries optional physical hardware details of a device as a Simple XML element. All eight values
 * are plain strings marked not required, so any of them may be missing from the input and then
 * stays null. Measurements such as length or weight are stored as text, with no unit, parsing or
 * range check. The order annotation writes HardwareVersion and DeviceTypeSeries first, then
 * length, width, height and weight, and finally protection class and housing material, whatever
 * the alphabetical field order below.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmHardwareDataType")
@org.simpleframework.xml.Order(attributes = { }, elements = { "HardwareVersion", "DeviceTypeSeries", "DeviceLength",
        "DeviceWidth", "DeviceHeight", "DeviceWeight", "DeviceProtectionClass", "DeviceHousingMaterial" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmHardwareDataType {
	
	// Height, like the other dimensions, is free text; callers that compare or compute with it
	// must parse it themselves.
	@Element(name = "DeviceHeight", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceHeight;
	
	@Element(name = "DeviceHousingMaterial", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceHousingMaterial;
	
	@Element(name = "DeviceLength", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceLength;
	
	// Stored verbatim; no set of allowed classes is enforced here.
	@Element(name = "DeviceProtectionClass", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceProtectionClass;
	
	@Element(name = "DeviceTypeSeries", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceTypeSeries;
	
	// Weight is written after the three dimensions, per the order list, even though it is declared
	// between them here.
	@Element(name = "DeviceWeight", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceWeight;
	
	@Element(name = "DeviceWidth", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceWidth;
	
	// Declared last but written first, because the order list starts with HardwareVersion.
	@Element(name = "HardwareVersion", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String hardwareVersion;
	
	/**
	 * @return
	 * 	device height
	 */
	public String getDeviceHeight() {
		return deviceHeight;
	}
	
	/**
	 * @return
	 *     device housing material
	 */
	public String getDeviceHousingMaterial() {
		return deviceHousingMaterial;
	}
	
	/**
	 * @return
	 *     device length
	 */
	public String getDeviceLength() {
		return deviceLength;
	}
	
	/**
	 * @return
	 *     device protection class
	 */
	public String getDeviceProtectionClass() {
		return deviceProtectionClass;
	}
	
	/**
	 * @return
	 *     device type series
	 */
	public String getDeviceTypeSeries() {
		return deviceTypeSeries;
	}
	
	/**
	 * @return
	 *     device weight
	 */
	public String getDeviceWeight() {
		return deviceWeight;
	}
	
	/**
	 * @return
	 *     device width
	 */
	public String getDeviceWidth() {
		return deviceWidth;
	}
	
	/**
	 * @return
	 *     hardware version
	 */
	public String getHardwareVersion() {
		return hardwareVersion;
	}
	
	/**
	 * @param deviceHeight
	 *     device height
	 */
	public void setDeviceHeight(String deviceHeight) {
		// Setters store the argument as given, including null, which leaves the optional element
		// out on write.
		this.deviceHeight = deviceHeight;
	}
	
	/**
	 * @param deviceHousingMaterial
	 *     device housing material
	 */
	public void setDeviceHousingMaterial(String deviceHousingMaterial) {
		this.deviceHousingMaterial = deviceHousingMaterial;
	}
	
	/**
	 * @param deviceLength
	 *     device length
	 */
	public void setDeviceLength(String deviceLength) {
		this.deviceLength = deviceLength;
	}
	
	/**
	 * @param deviceProtectionClass
	 *     device protection class
	 */
	public void setDeviceProtectionClass(String deviceProtectionClass) {
		this.deviceProtectionClass = deviceProtectionClass;
	}
	
	/**
	 * @param deviceTypeSeries
	 *     device type series
	 */
	public void setDeviceTypeSeries(String deviceTypeSeries) {
		this.deviceTypeSeries = deviceTypeSeries;
	}
	
	/**
	 * @param deviceWeight
	 *     device weight
	 */
	public void setDeviceWeight(String deviceWeight) {
		this.deviceWeight = deviceWeight;
	}
	
	/**
	 * @param deviceWidth
	 *     device width
	 */
	public void setDeviceWidth(String deviceWidth) {
		this.deviceWidth = deviceWidth;
	}
	
	/**
	 * @param hardwareVersion
	 *     hardware version
	 */
	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}

}
