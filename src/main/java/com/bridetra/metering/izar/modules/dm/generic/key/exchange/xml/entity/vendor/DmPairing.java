/*
 * Maps the DmPairing XML element, which has up to five optional children. Four are held as
 * strings, and ElectronicalMeter is held as a nested DmMbusAddress object that Simple XML reads
 * and writes through that type's own annotations. Nothing in this class requires any particular
 * child or limits how many are set, so a read may leave every field null.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmPairing")
@Order(elements = {"SPDEDevice", "DinAddress", "MechanicalMeter", "ElectronicalMeter", "UndefinedFormatDevice"})
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmPairing {

    @Element(name = "SPDEDevice", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String spdeDevice;

    @Element(name = "DinAddress", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String dinAddress;

    @Element(name = "MechanicalMeter", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String mechanicalMeter;

    // A nested element rather than text. When it is absent the field is null, so callers must
    // check before using the address.
    @Element(name = "ElectronicalMeter", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private DmMbusAddress electronicalMeter;

    @Element(name = "UndefinedFormatDevice", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String undefinedFormatDevice;

    public String getSpdeDevice() {
        return spdeDevice;
    }

    public void setSpdeDevice(String spdeDevice) {
        this.spdeDevice = spdeDevice;
    }

    public String getDinAddress() {
        return dinAddress;
    }

    public void setDinAddress(String dinAddress) {
        this.dinAddress = dinAddress;
    }

    public String getMechanicalMeter() {
        return mechanicalMeter;
    }

    public void setMechanicalMeter(String mechanicalMeter) {
        this.mechanicalMeter = mechanicalMeter;
    }

    // Returns the nested object as read, or null when ElectronicalMeter was absent.
    public DmMbusAddress getElectronicalMeter() {
        return electronicalMeter;
    }

    public void setElectronicalMeter(DmMbusAddress electronicalMeter) {
        this.electronicalMeter = electronicalMeter;
    }

    public String getUndefinedFormatDevice() {
        return undefinedFormatDevice;
    }

    public void setUndefinedFormatDevice(String undefinedFormatDevice) {
        this.undefinedFormatDevice = undefinedFormatDevice;
    }
}
