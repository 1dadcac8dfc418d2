/*
 * Maps the DmMetrologicalDataType XML element onto a plain object for the Simple XML framework.
 * Simple fills and reads the annotated private fields directly by reflection, while the getters
 * and setters serve the rest of the program. All thirteen child elements are optional and typed as
 * String, so their content passes through as raw text with no parsing or range check. A missing
 * element leaves its field null when reading, and a null field is left out when writing.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmMetrologicalDataType")
@Order (elements = {
        "YearOfCalibration",
        "EndOfCalibration",
        "YearOfManufacture",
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
})
@Namespace ( reference="http://localhost/KeyFile/DMVendorNameSpace")
public class DmMetrologicalDataType {
    // Kept as text rather than a number or date, so a value such as 2021 is read back as the
    // string "2021", and nothing here rejects a malformed year.
    @Element    ( name = "YearOfCalibration"        , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String yearOfCalibration;

    // Optional like every field here: when the element is absent the field stays null, so callers
    // must not assume a value just because YearOfCalibration is present.
    @Element ( name = "EndOfCalibration", required = false)
    @Namespace ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String endOfCalibration;

    @Element    ( name = "YearOfManufacture" , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String yearOfManufacture;

    @Element    ( name = "InstallationType"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String installationType;

    @Element    ( name = "InstallationDirection"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String installationDirection;

    @Element    ( name = "DeviceClass"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String deviceClass;

    // The four flow-rate values are strings, unlike the Double measurements in the production
    // types, so text such as "2,5" is stored as written instead of failing a numeric parse.
    @Element    ( name = "FlowRateQ1"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ1;

    @Element    ( name = "FlowRateQ2"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ2;

    @Element    ( name = "FlowRateQ3"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ3;

    @Element    ( name = "FlowRateQ4"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String flowRateQ4;

    @Element    ( name = "PressureLoss"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String pressureLoss;

    @Element    ( name = "DynamicRange"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String dynamicRange;

    @Element    ( name = "MeasuringPrinciple"     , required = false )
    @Namespace  ( reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String measuringPrinciple;

    // Returns the value as read, or null when the element was absent. A null passed to the
    // matching setter makes the element disappear from the next write.
    public String getYearOfCalibration() {
        return yearOfCalibration;
    }

    public void setYearOfCalibration(String yearOfCalibration) {
        this.yearOfCalibration = yearOfCalibration;
    }


    public String getEndOfCalibration() {
        return endOfCalibration;
    }

    public void setEndOfCalibration(String endOfCalibration) {
        this.endOfCalibration = endOfCalibration;
    }

    public String getYearOfManufacture() {
        return yearOfManufacture;
    }

    public void setYearOfManufacture(String yearOfManufacture) {
        this.yearOfManufacture = yearOfManufacture;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public String getInstallationDirection() {
        return installationDirection;
    }

    public void setInstallationDirection(String installationDirection) {
        this.installationDirection = installationDirection;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getFlowRateQ1() {
        return flowRateQ1;
    }

    public void setFlowRateQ1(String flowRateQ1) {
        this.flowRateQ1 = flowRateQ1;
    }

    public String getFlowRateQ2() {
        return flowRateQ2;
    }

    public void setFlowRateQ2(String flowRateQ2) {
        this.flowRateQ2 = flowRateQ2;
    }

    public String getFlowRateQ3() {
        return flowRateQ3;
    }

    public void setFlowRateQ3(String flowRateQ3) {
        this.flowRateQ3 = flowRateQ3;
    }

    public String getFlowRateQ4() {
        return flowRateQ4;
    }

    public void setFlowRateQ4(String flowRateQ4) {
        this.flowRateQ4 = flowRateQ4;
    }

    public String getPressureLoss() {
        return pressureLoss;
    }

    public void setPressureLoss(String pressureLoss) {
        this.pressureLoss = pressureLoss;
    }

    public String getDynamicRange() {
        return dynamicRange;
    }

    public void setDynamicRange(String dynamicRange) {
        this.dynamicRange = dynamicRange;
    }

    // The same null rule applies to every accessor here, and none substitutes a default.
    public String getMeasuringPrinciple() {
        return measuringPrinciple;
    }

    public void setMeasuringPrinciple(String measuringPrinciple) {
        this.measuringPrinciple = measuringPrinciple;
    }
}
