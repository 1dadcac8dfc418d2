/*
 * Describes metrological properties of a meter as a Simple XML element: calibration year and end,
 * installation type and direction, device class, the four flow rates Q1 to Q4, pressure loss,
 * dynamic range and measuring principle. All twelve elements are optional strings, so any subset
 * can be present, and missing ones stay null. The order annotation writes them in the sequence
 * just listed, whatever the alphabetical field declarations, and the accessors store and return
 * the text unchanged, without parsing units, numbers or dates.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmMetrologicalDataType")
@org.simpleframework.xml.Order(attributes = { }, elements = { "YearOfCalibration", "EndOfCalibration",
        "InstallationType", "InstallationDirection", "DeviceClass", "FlowRateQ1", "FlowRateQ2", "FlowRateQ3",
        "FlowRateQ4", "PressureLoss", "DynamicRange", "MeasuringPrinciple" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmMetrologicalDataType {
	
	@Element(name = "DeviceClass", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String deviceClass;
	
	// Dynamic range is written second to last, just before MeasuringPrinciple.
	@Element(name = "DynamicRange", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String dynamicRange;
	
	// End of calibration is free text with no enforced date format, so any date handling has to
	// parse it first.
	@Element(name = "EndOfCalibration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String endOfCalibration;
	
	// Flow rates are stored as strings, so a value such as 2.5, with or without a unit, arrives
	// exactly as written in the XML; nothing here checks that Q1 through Q4 are numeric or
	// ordered.
	@Element(name = "FlowRateQ1", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String flowRateQ1;
	
	@Element(name = "FlowRateQ2", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String flowRateQ2;
	
	@Element(name = "FlowRateQ3", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String flowRateQ3;
	
	@Element(name = "FlowRateQ4", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String flowRateQ4;
	
	@Element(name = "InstallationDirection", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String installationDirection;
	
	// Written third, after the two calibration elements and before InstallationDirection.
	@Element(name = "InstallationType", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String installationType;
	
	// Measuring principle is the last element written.
	@Element(name = "MeasuringPrinciple", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String measuringPrinciple;
	
	// Pressure loss is written after FlowRateQ4 and before DynamicRange.
	@Element(name = "PressureLoss", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String pressureLoss;
	
	// Declared last but written first, per the order list, and kept as a string rather than an
	// integer.
	@Element(name = "YearOfCalibration", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String yearOfCalibration;
	
	/**
	 * @return
	 *     device class
	 */
	public String getDeviceClass() {
		// Getters return null for any element absent from the parsed XML, so callers must handle
		// null for every field of this type.
		return deviceClass;
	}
	
	/**
	 * @return
	 *     dynamic range
	 */
	public String getDynamicRange() {
		return dynamicRange;
	}
	
	/**
	 * @return
	 *     end of calibration
	 */
	public String getEndOfCalibration() {
		return endOfCalibration;
	}
	
	/**
	 * @return
	 *     flow rate Q1
	 */
	public String getFlowRateQ1() {
		return flowRateQ1;
	}
	
	/**
	 * @return
	 *     flow rate Q2
	 */
	public String getFlowRateQ2() {
		return flowRateQ2;
	}
	
	/**
	 * @return
	 *     flow rate Q3
	 */
	public String getFlowRateQ3() {
		return flowRateQ3;
	}
	
	/**
	 * @return
	 *     flow rate Q4
	 */
	public String getFlowRateQ4() {
		return flowRateQ4;
	}
	
	/**
	 * @return
	 *     installation direction
	 */
	public String getInstallationDirection() {
		return installationDirection;
	}
	
	/**
	 * @return
	 *     installation type
	 */
	public String getInstallationType() {
		return installationType;
	}
	
	/**
	 * @return
	 *     measuring principle
	 */
	public String getMeasuringPrinciple() {
		return measuringPrinciple;
	}
	
	/**
	 * @return
	 *      pressure loss
	 */
	public String getPressureLoss() {
		return pressureLoss;
	}
	
	/**
	 * @return
	 *     year of calibration
	 */
	public String getYearOfCalibration() {
		return yearOfCalibration;
	}
	
	/**
	 * @param deviceClass
	 *     device class
	 */
	public void setDeviceClass(String deviceClass) {
		// Setters accept null, which leaves the optional element out when the object is written.
		this.deviceClass = deviceClass;
	}
	
	/**
	 * @param dynamicRange
	 *     dynamic range
	 */
	public void setDynamicRange(String dynamicRange) {
		this.dynamicRange = dynamicRange;
	}
	
	/**
	 * @param endOfCalibration
	 *     end of calibration
	 */
	public void setEndOfCalibration(String endOfCalibration) {
		this.endOfCalibration = endOfCalibration;
	}
	
	/**
	 * @param flowRateQ1
	 *     flow rate Q1
	 */
	public void setFlowRateQ1(String flowRateQ1) {
		this.flowRateQ1 = flowRateQ1;
	}
	
	/**
	 * @param flowRateQ2
	 *     flow rate Q2
	 */
	public void setFlowRateQ2(String flowRateQ2) {
		this.flowRateQ2 = flowRateQ2;
	}
	
	/**
	 * @param flowRateQ3
	 *     flow rate Q3
	 */
	public void setFlowRateQ3(String flowRateQ3) {
		this.flowRateQ3 = flowRateQ3;
	}
	
	/**
	 * @param flowRateQ4
	 *     flow rate Q4
	 */
	public void setFlowRateQ4(String flowRateQ4) {
		this.flowRateQ4 = flowRateQ4;
	}
	
	/**
	 * @param installationDirection
	 *     installation direction
	 */
	public void setInstallationDirection(String installationDirection) {
		this.installationDirection = installationDirection;
	}
	
	/**
	 * @param installationType
	 *     installation type
	 */
	public void setInstallationType(String installationType) {
		this.installationType = installationType;
	}
	
	/**
	 * @param measuringPrinciple
	 *     measuring principle
	 */
	public void setMeasuringPrinciple(String measuringPrinciple) {
		this.measuringPrinciple = measuringPrinciple;
	}
	
	/**
	 * @param pressureLoss
	 *      pressure loss
	 */
	public void setPressureLoss(String pressureLoss) {
		this.pressureLoss = pressureLoss;
	}
	
	/**
	 * @param yearOfCalibration
	 *     year of calibration
	 */
	public void setYearOfCalibration(String yearOfCalibration) {
		this.yearOfCalibration = yearOfCalibration;
	}

}
