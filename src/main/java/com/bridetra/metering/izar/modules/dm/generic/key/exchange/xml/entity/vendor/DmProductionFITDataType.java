/*
 * Maps the DmProductionFITDataType XML element onto fourteen optional Double fields for the Simple
 * XML framework, which sets and reads them by reflection while the accessors serve program code.
 * Each element's text is parsed as a decimal number on read, so a non-numeric value fails the
 * whole read, whereas an absent element leaves its field null. The boxed Double type lets null
 * mean missing, distinct from a measured 0.0, and null fields are left out when writing. @Order
 * keeps the FIT_, HFT_ and SHT_ groups in a fixed output sequence.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmProductionFITDataType")
@Order(elements = {
        "FIT_LPM4",
        "FIT_ActiveCurrent",
        "FIT_E_NT",
        "FIT_E_RecVoltage",
        "FIT_N_RecVoltage",
        "HFT_LPM4",
        "HFT_ActiveCurrent",
        "HFT_Current_CWO",
        "HFT_R4_R4_Fixed_CWO_Power",
        "HFT_R4_R4_Fixed_Stop_HZ",
        "SHT_US_E_RecVoltage",
        "SHT_US_N_RecVoltage",
        "SHT_US_E_NTC",
        "SHT_LPM4"
})
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmProductionFITDataType {

    // Parsed as a double: the text "3.3" reads as 3.3 and "1e-3" as 0.001, while "3,3" is not a
    // valid number and fails the read.
    @Element(name = "FIT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitLPM4;

    @Element(name = "FIT_ActiveCurrent", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitActiveCurrent;

    @Element(name = "FIT_E_NT", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitENT;

    @Element(name = "FIT_E_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitERecVoltage;

    @Element(name = "FIT_N_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double fitNRecVoltage;

    // The HFT_ group has its own LPM4 and ActiveCurrent elements, each stored separately from its
    // FIT_ counterpart.
    @Element(name = "HFT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftLPM4;

    @Element(name = "HFT_ActiveCurrent", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftActiveCurrent;

    @Element(name = "HFT_Current_CWO", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftCurrentCWO;

    // The element name repeats R4, and the field and accessor names mirror it. Only the name in
    // @Element decides what is read and written.
    @Element(name = "HFT_R4_R4_Fixed_CWO_Power", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftR4R4FixedCWOPower;

    @Element(name = "HFT_R4_R4_Fixed_Stop_HZ", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double hftR4R4FixedStopHZ;

    // The SHT_ values follow the same rules: optional, decimal, and null when missing.
    @Element(name = "SHT_US_E_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSERecVoltage;

    @Element(name = "SHT_US_N_RecVoltage", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSNRecVoltage;

    @Element(name = "SHT_US_E_NTC", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtUSENTC;

    @Element(name = "SHT_LPM4", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Double shtLPM4;

    // Returns null when FIT_LPM4 was absent. Unboxing that null into a primitive double throws a
    // NullPointerException, so check it before doing arithmetic.
    public Double getFitLPM4() {
        return fitLPM4;
    }

    public void setFitLPM4(Double fitLPM4) {
        this.fitLPM4 = fitLPM4;
    }

    public Double getFitActiveCurrent() {
        return fitActiveCurrent;
    }

    public void setFitActiveCurrent(Double fitActiveCurrent) {
        this.fitActiveCurrent = fitActiveCurrent;
    }

    public Double getFitENT() {
        return fitENT;
    }

    public void setFitENT(Double fitENT) {
        this.fitENT = fitENT;
    }

    public Double getFitERecVoltage() {
        return fitERecVoltage;
    }

    public void setFitERecVoltage(Double fitERecVoltage) {
        this.fitERecVoltage = fitERecVoltage;
    }

    public Double getFitNRecVoltage() {
        return fitNRecVoltage;
    }

    public void setFitNRecVoltage(Double fitNRecVoltage) {
        this.fitNRecVoltage = fitNRecVoltage;
    }

    public Double getHftLPM4() {
        return hftLPM4;
    }

    public void setHftLPM4(Double hftLPM4) {
        this.hftLPM4 = hftLPM4;
    }

    public Double getHftActiveCurrent() {
        return hftActiveCurrent;
    }

    public void setHftActiveCurrent(Double hftActiveCurrent) {
        this.hftActiveCurrent = hftActiveCurrent;
    }

    public Double getHftCurrentCWO() {
        return hftCurrentCWO;
    }

    public void setHftCurrentCWO(Double hftCurrentCWO) {
        this.hftCurrentCWO = hftCurrentCWO;
    }

    public Double getHftR4R4FixedCWOPower() {
        return hftR4R4FixedCWOPower;
    }

    public void setHftR4R4FixedCWOPower(Double hftR4R4FixedCWOPower) {
        this.hftR4R4FixedCWOPower = hftR4R4FixedCWOPower;
    }

    public Double getHftR4R4FixedStopHZ() {
        return hftR4R4FixedStopHZ;
    }

    public void setHftR4R4FixedStopHZ(Double hftR4R4FixedStopHZ) {
        this.hftR4R4FixedStopHZ = hftR4R4FixedStopHZ;
    }

    public Double getShtUSERecVoltage() {
        return shtUSERecVoltage;
    }

    public void setShtUSERecVoltage(Double shtUSERecVoltage) {
        this.shtUSERecVoltage = shtUSERecVoltage;
    }

    public Double getShtUSNRecVoltage() {
        return shtUSNRecVoltage;
    }

    public void setShtUSNRecVoltage(Double shtUSNRecVoltage) {
        this.shtUSNRecVoltage = shtUSNRecVoltage;
    }

    public Double getShtUSENTC() {
        return shtUSENTC;
    }

    public void setShtUSENTC(Double shtUSENTC) {
        this.shtUSENTC = shtUSENTC;
    }

    // The last of the fourteen accessor pairs; like the others, it applies no conversion or
    // default.
    public Double getShtLPM4() {
        return shtLPM4;
    }

    public void setShtLPM4(Double shtLPM4) {
        this.shtLPM4 = shtLPM4;
    }
}
