/*
 * Binds a DmPairing XML element, read and written by the Simple XML framework, to five optional
 * identifiers of a paired device. Four of them are plain text, and the electronical meter is a
 * nested DmMbusAddress element. Every element is optional: reading a document that lacks one
 * leaves the matching field null, and a null field is left out when writing. The getters and
 * setters only store and return the fields, with no checks or conversion.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Every element lives in the versioned vendor namespace held in XML_NAMESPACE. The Order
 * annotation, not the order in which the fields are declared, fixes the order elements are written
 * in, so SPDEDevice comes first and UndefinedFormatDevice last.
 */
@Namespace(reference = DmPairing.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {DmPairing.ELEMENT_SPDE_DEVICE, DmPairing.ELEMENT_DIN_ADDRESS, DmPairing.ELEMENT_MECHANICAL_METER, DmPairing.ELEMENT_ELECTRONICAL_METER, DmPairing.ELEMENT_UNDEFINED_FORMAT_DEVICE})
@Root(name = "DmPairing")
public class DmPairing {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/DMVendorNameSpace/V0";

    protected static final String ELEMENT_SPDE_DEVICE = "SPDEDevice";

    protected static final String ELEMENT_DIN_ADDRESS = "DinAddress";

    protected static final String ELEMENT_UNDEFINED_FORMAT_DEVICE = "UndefinedFormatDevice";

    protected static final String ELEMENT_ELECTRONICAL_METER = "ElectronicalMeter";

    protected static final String ELEMENT_MECHANICAL_METER = "MechanicalMeter";

    @Element(name = ELEMENT_SPDE_DEVICE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String spdeDevice;

    @Element(name= ELEMENT_DIN_ADDRESS, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String dinAddress;

    @Element(name = ELEMENT_UNDEFINED_FORMAT_DEVICE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String undefinedFormatDevice;

    // Unlike the other members, this is a nested element rather than text, and DmMbusAddress maps
    // its contents.
    @Element(name = DmPairing.ELEMENT_ELECTRONICAL_METER, required = false)
    @Namespace(reference = DmPairing.XML_NAMESPACE)
    private DmMbusAddress electronicalMeter;

    @Element(name = DmPairing.ELEMENT_MECHANICAL_METER, required = false)
    @Namespace(reference = DmPairing.XML_NAMESPACE)
    private String mechanicalMeter;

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
