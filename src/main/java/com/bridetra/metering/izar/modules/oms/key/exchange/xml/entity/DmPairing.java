/*
 * Describes what a device is paired with through five optional elements: four plain strings and
 * one nested meter bus address, all in the vendor namespace. Nothing here requires exactly one of
 * them to be set. All five may be present, and an instance with none set is written as an empty
 * element.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(
   elements = {
      "SPDEDevice",
      "DinAddress",
      "MechanicalMeter",
      "ElectronicalMeter",
      "UndefinedFormatDevice"
   }
)
@Root(name = "DmPairing")
public class DmPairing {

    @Element(name = "DinAddress", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String dinAddress;

    // A nested address object. If this element is present, all four of its children must be
    // present too, because each is required in that class, so a partly filled address fails both
    // reading and writing.
    @Element(name = "ElectronicalMeter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmMbusAddress electronicalMeter;

    @Element(name = "MechanicalMeter", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String mechanicalMeter;

    // The field name spdeDevice differs from the element name SPDEDevice; the annotation's name,
    // not the field name, decides which element is read and written.
    @Element(name = "SPDEDevice", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String spdeDevice;

    @Element(name = "UndefinedFormatDevice", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String undefinedFormatDevice;

    public String getDinAddress() {
        return dinAddress;
    }

    public DmMbusAddress getElectronicalMeter() {
        return electronicalMeter;
    }

    public String getMechanicalMeter() {
        return mechanicalMeter;
    }

    public String getSpdeDevice() {
        return spdeDevice;
    }

    public String getUndefinedFormatDevice() {
        return undefinedFormatDevice;
    }

    public void setDinAddress(String dinAddress) {
        this.dinAddress = dinAddress;
    }

    public void setElectronicalMeter(DmMbusAddress electronicalMeter) {
        this.electronicalMeter = electronicalMeter;
    }

    public void setMechanicalMeter(String mechanicalMeter) {
        this.mechanicalMeter = mechanicalMeter;
    }

    public void setSpdeDevice(String spdeDevice) {
        this.spdeDevice = spdeDevice;
    }

    public void setUndefinedFormatDevice(String undefinedFormatDevice) {
        this.undefinedFormatDevice = undefinedFormatDevice;
    }
}
