/*
 * Holds when a device was made and its firmware version as three optional strings, which Simple
 * maps to the vendor namespace. Absent elements leave the fields null, and null fields are not
 * written.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written order is date, time, then firmware version, which differs from the field declaration
 * order below.
 */
@org.simpleframework.xml.Order(
   elements = {
      "DateOfManufacture",
      "TimeOfManufacture",
      "FirmwareVersion"
   }
)
@Root(name = "DmProductionDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmProductionDataType {

    // Date and time are separate text values; neither is parsed, and nothing combines or checks
    // them.
    @Element(name = "DateOfManufacture", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String dateOfManufacture;

    // The firmware version is kept as text, so a value like "1.10" is not turned into "1.1".
    @Element(name = "FirmwareVersion", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String firmwareVersion;

    @Element(name = "TimeOfManufacture", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String timeOfManufacture;

    public String getDateOfManufacture() {
        return dateOfManufacture;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getTimeOfManufacture() {
        return timeOfManufacture;
    }

    public void setDateOfManufacture(String dateOfManufacture) {
        this.dateOfManufacture = dateOfManufacture;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setTimeOfManufacture(String timeOfManufacture) {
        this.timeOfManufacture = timeOfManufacture;
    }

}
