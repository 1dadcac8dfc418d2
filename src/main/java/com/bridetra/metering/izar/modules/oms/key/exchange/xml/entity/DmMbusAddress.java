/*
 * Holds the four parts of a meter bus address as text. All four are required, so Simple rejects a
 * document that lacks any of them and refuses to write an instance with a null part. Values are
 * stored as given, and no format or length is checked here.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written order is Manufacturer, IdentificationNo, Version, DeviceType, not the alphabetical
 * field order below, so this list must be kept in step with the fields.
 */
@Root(name = "DmMbusAddress")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(
   elements = {
      "Manufacturer",
      "IdentificationNo",
      "Version",
      "DeviceType"
   }
)
public class DmMbusAddress {

    @Element(name = "DeviceType", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceType;

    // Kept as a string, so leading zeros in the element text survive a read and write unchanged.
    @Element(name = "IdentificationNo", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String identificationNo;

    @Element(name = "Manufacturer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturer;

    @Element(name = "Version", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String version;

    public String getDeviceType() {
        return deviceType;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
