/*
 * Holds calibration, installation and flow-rate values of a device as twelve optional strings,
 * which Simple maps to elements of the vendor namespace. No element is required, so an empty
 * element of this type reads into an instance whose fields are all null, and writing skips each
 * null field. Every value, including the years and flow rates, stays text. Nothing parses,
 * converts or checks units or ranges, so callers that need numbers must parse the text and handle
 * bad input themselves.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(
   elements = {
      "YearOfCalibration",
      "EndOfCalibration",
      "InstallationType",
      "InstallationDirection",
      "DeviceClass",
      "FlowRateQ1",
      "FlowRateQ2",
      "FlowRateQ3",
      "FlowRateQ4",
      "PressureLoss",
      "DynamicRange",
      "MeasuringPrinciple"
   }
)
@Root(name = "DmMetrologicalDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmMetrologicalDataType {

    @Element(name = "DeviceClass", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceClass;

    @Element(name = "DynamicRange", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String dynamicRange;

    // Like YearOfCalibration, this is kept as raw text, and no relation between the two values is
    // checked.
    @Element(name = "EndOfCalibration", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String endOfCalibration;

    // The four flow rates Q1 to Q4 are separate elements written in that order. A value such as
    // "2.5" is kept exactly as that text.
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

    @Element(name = "InstallationType", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String installationType;

    @Element(name = "MeasuringPrinciple", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String measuringPrinciple;

    @Element(name = "PressureLoss", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String pressureLoss;

    // Stored as text, so any content, even non-numeric text, is accepted without being checked as
    // a year.
    @Element(name = "YearOfCalibration", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String yearOfCalibration;

    public String getDeviceClass() {
        return deviceClass;
    }

    public String getDynamicRange() {
        return dynamicRange;
    }

    public String getEndOfCalibration() {
        return endOfCalibration;
    }

    public String getFlowRateQ1() {
        return flowRateQ1;
    }

    public String getFlowRateQ2() {
        return flowRateQ2;
    }

    public String getFlowRateQ3() {
        return flowRateQ3;
    }

    public String getFlowRateQ4() {
        return flowRateQ4;
    }

    public String getInstallationDirection() {
        return installationDirection;
    }

    public String getInstallationType() {
        return installationType;
    }

    public String getMeasuringPrinciple() {
        return measuringPrinciple;
    }

    public String getPressureLoss() {
        return pressureLoss;
    }

    public String getYearOfCalibration() {
        return yearOfCalibration;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public void setDynamicRange(String dynamicRange) {
        this.dynamicRange = dynamicRange;
    }

    public void setEndOfCalibration(String endOfCalibration) {
        this.endOfCalibration = endOfCalibration;
    }

    public void setFlowRateQ1(String flowRateQ1) {
        this.flowRateQ1 = flowRateQ1;
    }

    public void setFlowRateQ2(String flowRateQ2) {
        this.flowRateQ2 = flowRateQ2;
    }

    public void setFlowRateQ3(String flowRateQ3) {
        this.flowRateQ3 = flowRateQ3;
    }

    public void setFlowRateQ4(String flowRateQ4) {
        this.flowRateQ4 = flowRateQ4;
    }

    public void setInstallationDirection(String installationDirection) {
        this.installationDirection = installationDirection;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public void setMeasuringPrinciple(String measuringPrinciple) {
        this.measuringPrinciple = measuringPrinciple;
    }

    public void setPressureLoss(String pressureLoss) {
        this.pressureLoss = pressureLoss;
    }

    public void setYearOfCalibration(String yearOfCalibration) {
        this.yearOfCalibration = yearOfCalibration;
    }

}
