/*
 * Binds a Pairing element to five optional identifiers of a paired device, four as text and the
 * electronical meter as a nested MbusAddress. It matches DmPairing element for element, but uses
 * the base vendor namespace and MbusAddress in place of DmMbusAddress. Any missing element leaves
 * its field null on read, and a null field is omitted on write.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Output order comes from this list, from SPDEDevice through UndefinedFormatDevice, not from the
 * field declaration order.
 */
@Namespace(reference = Pairing.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {Pairing.ELEMENT_SPDE_DEVICE, Pairing.ELEMENT_DIN_ADDRESS, Pairing.ELEMENT_MECHANICAL_METER, Pairing.ELEMENT_ELECTRONICAL_METER, Pairing.ELEMENT_UNDEFINED_FORMAT_DEVICE})
@Root(name = "Pairing")
public class Pairing {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/";
    protected static final String ELEMENT_SPDE_DEVICE = "SPDEDevice";
    protected static final String ELEMENT_DIN_ADDRESS = "DinAddress";
    protected static final String ELEMENT_UNDEFINED_FORMAT_DEVICE = "UndefinedFormatDevice";
    protected static final String ELEMENT_ELECTRONICAL_METER = "ElectronicalMeter";
    protected static final String ELEMENT_MECHANICAL_METER = "MechanicalMeter";

    @Element(name = ELEMENT_SPDE_DEVICE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String spdeDevice;

    @Element(name = ELEMENT_DIN_ADDRESS, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String dinAddress;

    @Element(name = ELEMENT_UNDEFINED_FORMAT_DEVICE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String undefinedFormatDevice;

    // MbusAddress requires all four of its parts, so an ElectronicalMeter element that lacks any
    // of them makes reading the whole Pairing fail, even though this element itself is optional.
    @Element(name = Pairing.ELEMENT_ELECTRONICAL_METER, required = false)
    @Namespace(reference = Pairing.XML_NAMESPACE)
    private MbusAddress electronicalMeter;

    @Element(name = Pairing.ELEMENT_MECHANICAL_METER, required = false)
    @Namespace(reference = Pairing.XML_NAMESPACE)
    private String mechanicalMeter;

    public String getDinAddress() {
        return dinAddress;
    }

    public MbusAddress getElectronicalMeter() {
        return electronicalMeter;
    }

    public String getMechanicalMeter() {
        return mechanicalMeter;
    }

    public String getSpdeDevice() { return spdeDevice; }

    public String getUndefinedFormatDevice() { return undefinedFormatDevice; }

    public void setDinAddress(String dinAddress) {
        this.dinAddress = dinAddress;
    }

    public void setElectronicalMeter(MbusAddress electronicalMeter) {
        this.electronicalMeter = electronicalMeter;
    }

    public void setMechanicalMeter(String mechanicalMeter) {
        this.mechanicalMeter = mechanicalMeter;
    }

    public void setSpdeDevice(String spdeDevice) { this.spdeDevice = spdeDevice; }

    public void setUndefinedFormatDevice(String undefinedFormatDevice) {
        this.undefinedFormatDevice = undefinedFormatDevice;
    }
}
