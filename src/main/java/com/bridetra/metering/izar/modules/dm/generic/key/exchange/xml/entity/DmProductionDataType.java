/*
 * Maps a DmProductionDataType element holding manufacture date, manufacture time and firmware
 * version, all kept as unparsed text. The strings are stored exactly as read, so any check of the
 * date or time format has to happen in the caller. Each element is optional: an absent element
 * leaves its field null, and a null field is skipped on output.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Output order is date, then time, then firmware version, set by this list rather than by field
 * order. All three elements share the versioned vendor namespace.
 */
@Namespace(reference = DmProductionDataType.XML_NAMESPACE)
@org.simpleframework.xml.Order(elements = {DmProductionDataType.ELEMENT_DATE_OF_MANUFACTURE, DmProductionDataType.ELEMENT_TIME_OF_MANUFACTURE
        ,
        DmProductionDataType.ELEMENT_FIRMWARE_VERSION})
@Root(name = "DmProductionDataType")
public class DmProductionDataType {

    protected static final String XML_NAMESPACE = "http://www.vendor.example/DMVendorNameSpace/V0";

    protected static final String ELEMENT_DATE_OF_MANUFACTURE = "DateOfManufacture";

    protected static final String ELEMENT_TIME_OF_MANUFACTURE = "TimeOfManufacture";

    protected static final String ELEMENT_FIRMWARE_VERSION = "FirmwareVersion";

    @Element(name = ELEMENT_DATE_OF_MANUFACTURE, required = false)
    @Namespace(reference = XML_NAMESPACE)
    private String dateOfManufacture;

    @Element(name = DmProductionDataType.ELEMENT_TIME_OF_MANUFACTURE, required = false)
    @Namespace(reference = DmProductionDataType.XML_NAMESPACE)
    private String timeOfManufacture;

    @Element(name = DmProductionDataType.ELEMENT_FIRMWARE_VERSION, required = false)
    @Namespace(reference = DmProductionDataType.XML_NAMESPACE)
    private String firmwareVersion;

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
