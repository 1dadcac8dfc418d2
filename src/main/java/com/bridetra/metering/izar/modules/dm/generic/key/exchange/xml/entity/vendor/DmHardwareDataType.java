/*
 * Records the physical data of a device type as seven optional text elements in the vendor
 * namespace, with no attributes: series, three dimensions, weight, protection class and housing
 * material. Measurements are strings rather than numbers, so no unit conversion or range check
 * takes place here.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmHardwareDataType")
@Order(attributes = {}, elements = { "DeviceTypeSeries", "DeviceLength", "DeviceWidth", "DeviceHeight", "DeviceWeight",
		"DeviceProtectionClass", "DeviceHousingMaterial" })
public class DmHardwareDataType {
	@Element(name = "DeviceTypeSeries", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceTypeSeries;
	// A String, so a value such as "12.5", or one with a unit suffix, is kept as written. Callers
	// that need arithmetic must parse it themselves and handle text that is not a number.
	@Element(name = "DeviceLength", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceLength;
	@Element(name = "DeviceWidth", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceWidth;
	@Element(name = "DeviceHeight", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceHeight;
	// Same text handling as the dimensions: this class fixes no unit, so the number means whatever
	// the producer of the file wrote.
	@Element(name = "DeviceWeight", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceWeight;
	// Kept as free text; nothing here restricts it to a fixed set of codes.
	@Element(name = "DeviceProtectionClass", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceProtectionClass;
	@Element(name = "DeviceHousingMaterial", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deviceHousingMaterial;

	/**
	 * @return the deviceTypeSeries
	 */
	public String getDeviceTypeSeries() {
		return deviceTypeSeries;
	}

	/**
	 * @param deviceTypeSeries
	 *            the deviceTypeSeries to set
	 */
	public void setDeviceTypeSeries(final String deviceTypeSeries) {
		this.deviceTypeSeries = deviceTypeSeries;
	}

	/**
	 * @return the deviceLength
	 */
	public String getDeviceLength() {
		return deviceLength;
	}

	/**
	 * @param deviceLength
	 *            the deviceLength to set
	 */
	public void setDeviceLength(final String deviceLength) {
		this.deviceLength = deviceLength;
	}

	/**
	 * @return the deviceWidth
	 */
	public String getDeviceWidth() {
		return deviceWidth;
	}

	/**
	 * @param deviceWidth
	 *            the deviceWidth to set
	 */
	public void setDeviceWidth(final String deviceWidth) {
		this.deviceWidth = deviceWidth;
	}

	/**
	 * @return the deviceHeight
	 */
	public String getDeviceHeight() {
		return deviceHeight;
	}

	/**
	 * @param deviceHeight
	 *            the deviceHeight to set
	 */
	public void setDeviceHeight(final String deviceHeight) {
		this.deviceHeight = deviceHeight;
	}

	/**
	 * @return the deviceWeight
	 */
	public String getDeviceWeight() {
		return deviceWeight;
	}

	/**
	 * @param deviceWeight
	 *            the deviceWeight to set
	 */
	public void setDeviceWeight(final String deviceWeight) {
		this.deviceWeight = deviceWeight;
	}

	/**
	 * @return the deviceProtectionClass
	 */
	public String getDeviceProtectionClass() {
		return deviceProtectionClass;
	}

	/**
	 * @param deviceProtectionClass
	 *            the deviceProtectionClass to set
	 */
	public void setDeviceProtectionClass(final String deviceProtectionClass) {
		this.deviceProtectionClass = deviceProtectionClass;
	}

	/**
	 * @return the deviceHousingMaterial
	 */
	public String getDeviceHousingMaterial() {
		return deviceHousingMaterial;
	}

	/**
	 * @param deviceHousingMaterial
	 *            the deviceHousingMaterial to set
	 */
	public void setDeviceHousingMaterial(final String deviceHousingMaterial) {
		// Plain assignment; a null makes the element disappear from the next written document.
		this.deviceHousingMaterial = deviceHousingMaterial;
	}

}
