/*
 * Maps an MbusAddress element made of four required text fields: manufacturer, identification
 * number, version and device type. Because all four are required, reading an address that lacks
 * any of them fails, so a partly filled address cannot be parsed. Values are kept as raw strings
 * with no format checks, and the getters and setters only store and return them.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written order is Manufacturer, IdentificationNo, Version, DeviceType, as listed here. This
 * differs from the field declaration order, so moving fields does not change the output, but
 * editing this list does.
 */
@Namespace(reference = MbusAddress.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {MbusAddress.ELEMENT_MANUFACTURER, MbusAddress.ELEMENT_IDENTIFICATION_NO, MbusAddress.ELEMENT_VERSION,
MbusAddress.ELEMENT_DEVICE_TYPE})
@Root(name = "MbusAddress")
public class MbusAddress {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/";
    protected static final String ELEMENT_DEVICE_TYPE = "DeviceType";
    protected static final String ELEMENT_MANUFACTURER = "Manufacturer";
    protected static final String ELEMENT_IDENTIFICATION_NO = "IdentificationNo";
    protected static final String ELEMENT_VERSION = "Version";


    @Element(name = ELEMENT_DEVICE_TYPE, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private String deviceType;

    @Element(name = ELEMENT_IDENTIFICATION_NO, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private String identificationNo;

    @Element(name = ELEMENT_MANUFACTURER, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private String manufacturer;

    @Element(name = ELEMENT_VERSION, required = true)
    @Namespace(reference = XML_NAMESPACE)
    private String version;

    public String getDeviceType()
    {
        return deviceType;
    }

    public String getIdentificationNo()
    {
        return identificationNo;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getVersion()
    {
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
