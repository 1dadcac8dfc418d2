package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmHardwareDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"HardwareVersion", "DeviceTypeSeries", "DeviceLength", "DeviceWidth", "DeviceHeight", "DeviceWeight", "DeviceProtectionClass", "DeviceHousingMaterial"})
public class DmHardwareDataType {

    // Dimensions and weight are strings, not numbers. No unit is attached and nothing is parsed,
    // so a value such as a number with a unit suffix passes through unchanged. Comparing or
    // summing these values needs parsing by the caller.
    @Element(name = "DeviceHeight", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceHeight;

    @Element(name = "DeviceHousingMaterial", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceHousingMaterial;

    @Element(name = "DeviceLength", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceLength;

    // Protection class and housing material are free text. No list of allowed values is enforced
    // here.
    @Element(name = "DeviceProtectionClass", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceProtectionClass;

    @Element(name = "DeviceTypeSeries", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceTypeSeries;

    @Element(name = "DeviceWeight", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceWeight;

    @Element(name = "DeviceWidth", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deviceWidth;

    // HardwareVersion is text as well, so versions compare as strings: "10" sorts before "9"
    // unless the caller parses them.
    @Element(name = "HardwareVersion", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String hardwareVersion;

    /**
     * Gets the value of the deviceHeight property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceHeight() {
        return deviceHeight;
    }

    /**
     * Gets the value of the deviceHousingMaterial property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceHousingMaterial() {
        return deviceHousingMaterial;
    }

    /**
     * Gets the value of the deviceLength property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceLength() {
        return deviceLength;
    }

    /**
     * Gets the value of the deviceProtectionClass property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceProtectionClass() {
        return deviceProtectionClass;
    }

    /**
     * Gets the value of the deviceTypeSeries property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceTypeSeries() {
        return deviceTypeSeries;
    }

    /**
     * Gets the value of the deviceWeight property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceWeight() {
        return deviceWeight;
    }

    /**
     * Gets the value of the deviceWidth property.
     *
     * @return possible object is {@link String }
     */
    public String getDeviceWidth() {
        return deviceWidth;
    }

    /**
     * Gets the value of the hardwareVersion property.
     *
     * @return possible object is {@link String }
     */
    public String getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * Sets the value of the deviceHeight property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceHeight(String value) {
        this.deviceHeight = value;
    }

    /**
     * Sets the value of the deviceHousingMaterial property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceHousingMaterial(String value) {
        this.deviceHousingMaterial = value;
    }

    /**
     * Sets the value of the deviceLength property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceLength(String value) {
        this.deviceLength = value;
    }

    /**
     * Sets the value of the deviceProtectionClass property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceProtectionClass(String value) {
        this.deviceProtectionClass = value;
    }

    /**
     * Sets the value of the deviceTypeSeries property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceTypeSeries(String value) {
        this.deviceTypeSeries = value;
    }

    /**
     * Sets the value of the deviceWeight property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceWeight(String value) {
        this.deviceWeight = value;
    }

    /**
     * Sets the value of the deviceWidth property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeviceWidth(String value) {
        this.deviceWidth = value;
    }

    /**
     * Sets the value of the hardwareVersion property.
     *
     * @param value allowed object is {@link String }
     */
    public void setHardwareVersion(String value) {
        this.hardwareVersion = value;
    }

}
