package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Output puts extensions and deviceSnapshot ahead of TimeZone, MeterIndex and MeterIndexUnit,
 * whatever the field order is. All five children are optional, so an instance read from an empty
 * element has every field null.
 */
@Root(name = "DmConfigDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"extensions", "deviceSnapshot", "TimeZone", "MeterIndex", "MeterIndexUnit"})
public class DmConfigDataType {

    @Element(name = "deviceSnapshot", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmDeviceSnapshot deviceSnapshot;

    @Element(name = "extensions", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmTaggedValues extensions;

    // Integer rather than int, so an absent MeterIndex reads back as null instead of 0. Text that
    // is not a whole number, or is outside the int range, fails the read.
    @Element(name = "MeterIndex", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private Integer meterIndex;

    // Unit and time zone are kept as raw text. Nothing in this class checks the unit against
    // MeterIndex or parses the zone.
    @Element(name = "MeterIndexUnit", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String meterIndexUnit;

    @Element(name = "TimeZone", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String timeZone;

    /**
     * Gets the value of the deviceSnapshot property.
     *
     * @return possible object is {@link DmDeviceSnapshot }
     */
    public DmDeviceSnapshot getDeviceSnapshot() {
        return deviceSnapshot;
    }

    /**
     * Gets the value of the extensions property.
     *
     * @return possible object is {@link DmTaggedValues }
     */
    public DmTaggedValues getExtensions() {
        return extensions;
    }

    /**
     * Gets the value of the meterIndex property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getMeterIndex() {
        return meterIndex;
    }

    /**
     * Gets the value of the meterIndexUnit property.
     *
     * @return possible object is {@link String }
     */
    public String getMeterIndexUnit() {
        return meterIndexUnit;
    }

    /**
     * Gets the value of the timeZone property.
     *
     * @return possible object is {@link String }
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Sets the value of the deviceSnapshot property.
     *
     * @param value allowed object is {@link DmDeviceSnapshot }
     */
    public void setDeviceSnapshot(DmDeviceSnapshot value) {
        this.deviceSnapshot = value;
    }

    /**
     * Sets the value of the extensions property.
     *
     * @param value allowed object is {@link DmTaggedValues }
     */
    public void setExtensions(DmTaggedValues value) {
        this.extensions = value;
    }

    /**
     * Sets the value of the meterIndex property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setMeterIndex(Integer value) {
        this.meterIndex = value;
    }

    /**
     * Sets the value of the meterIndexUnit property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMeterIndexUnit(String value) {
        this.meterIndexUnit = value;
    }

    /**
     * Sets the value of the timeZone property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTimeZone(String value) {
        this.timeZone = value;
    }

}
