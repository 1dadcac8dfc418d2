/*
 * Maps one device element to and from XML through the Simple XML framework. Scalar identity values
 * travel as attributes, and nested records and repeated lists travel as child elements. The @Order
 * annotation fixes the sequence in which attributes and elements are written; the field
 * declaration order below does not. Every list is inline, so each entry sits directly under the
 * device element with no wrapping element. Each list getter creates an empty list on first use, so
 * callers can append without a null check.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Each name listed here must match a name in an annotation below. Only deviceType, serialNo and
 * storageId are required attributes, and every child element is optional.
 */
@Root ( name = "DmMeter" )
@Namespace ( reference = "http://www.bridetra-metering.com/" )
@Order ( attributes = {
    "storageId",
    "lastReadoutDate",
    "additionalInfo",
    "deviceType",
    "deviceId",
    "deviceKey",
    "spdeNumber",
    "serialNo",
    "meterNumber"
}, elements = {
    "rfKeys",
    "passwords",
    "histories",
    "md",
    "sd",
    "ed",
    "childDevice",
    "mateData",
    "additionalFields"
} )
public class DmMeter {

    // Declared first here but written last among the children, because @Order governs output.
    @Element ( name = "additionalFields", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmAdditionalFields additionalFields;

    @Attribute ( name = "additionalInfo", required = false )
    private String additionalInfo;

    @Element ( name = "childDevice", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmChildDevice childDevice;

    @Attribute ( name = "deviceId", required = false )
    private String deviceId;

    @Attribute ( name = "deviceKey", required = false )
    private String deviceKey;

    // Held as free text rather than an enum, so reading accepts any string for it.
    @Attribute ( name = "deviceType", required = true )
    private String deviceType;

    @Element ( name = "ed", required = false )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private DmExchangeData ed;

    // Inline with entry name histories, so three histories elements in a document give three list
    // entries. With none present, getHistories() still returns a list, empty.
    @ElementList ( name = "histories", entry = "histories", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmHistoricValue> histories;

    @Attribute ( name = "lastReadoutDate", required = false )
    private String lastReadoutDate;

    // Each mateData entry is read as plain text into one String.
    @ElementList ( name = "mateData", entry = "mateData", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<String> mateData;

    @ElementList ( name = "md", entry = "md", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmMeterData> md;

    @Attribute ( name = "meterNumber", required = false )
    private String meterNumber;

    @ElementList ( name = "passwords", entry = "passwords", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmPassword> passwords;

    @ElementList ( name = "rfKeys", entry = "rfKeys", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmKey> rfKeys;

    @ElementList ( name = "sd", entry = "sd", required = false, inline = true )
    @Namespace ( reference = "http://www.bridetra-metering.com/" )
    private List<DmSensorData> sd;

    // Required along with deviceType and storageId: reading a device without it fails, and Simple
    // XML rejects a null required value when writing.
    @Attribute ( name = "serialNo", required = true )
    private String serialNo;

    @Attribute ( name = "spdeNumber", required = false )
    private String spdeNumber;

    // Boxed so null can mark an unset id; when read, the attribute text must parse as a long
    // integer.
    @Attribute ( name = "storageId", required = true )
    private Long storageId;

    public DmAdditionalFields getAdditionalFields() {
        return additionalFields;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public DmChildDevice getChildDevice() {
        return childDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public DmExchangeData getEd() {
        return ed;
    }

    // Replaces a null field with a new ArrayList and returns the live list, so additions made
    // through the result become part of what is written. getMateData, getMd, getPasswords,
    // getRfKeys and getSd follow the same pattern.
    public List<DmHistoricValue> getHistories() {
        if ( histories == null ) {
            histories = new ArrayList<DmHistoricValue>();
        }
        return histories;
    }

    public String getLastReadoutDate() {
        return lastReadoutDate;
    }

    public List<String> getMateData() {
        if ( mateData == null ) {
            mateData = new ArrayList<String>();
        }
        return mateData;
    }

    public List<DmMeterData> getMd() {
        if ( md == null ) {
            md = new ArrayList<DmMeterData>();
        }
        return md;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public List<DmPassword> getPasswords() {
        if ( passwords == null ) {
            passwords = new ArrayList<DmPassword>();
        }
        return passwords;
    }

    public List<DmKey> getRfKeys() {
        if ( rfKeys == null ) {
            rfKeys = new ArrayList<DmKey>();
        }
        return rfKeys;
    }

    public List<DmSensorData> getSd() {
        if ( sd == null ) {
            sd = new ArrayList<DmSensorData>();
        }
        return sd;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSpdeNumber() {
        return spdeNumber;
    }

    // Returns null when the attribute was never set, and unboxing that into a long throws
    // NullPointerException.
    public Long getStorageId() {
        return storageId;
    }

    public void setAdditionalFields( DmAdditionalFields additionalFields ) {
        this.additionalFields = additionalFields;
    }

    public void setAdditionalInfo( String additionalInfo ) {
        this.additionalInfo = additionalInfo;
    }

    public void setChildDevice( DmChildDevice childDevice ) {
        this.childDevice = childDevice;
    }

    public void setDeviceId( String deviceId ) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey( String deviceKey ) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceType( String deviceType ) {
        this.deviceType = deviceType;
    }

    public void setEd( DmExchangeData ed ) {
        this.ed = ed;
    }

    // Stores the given list itself, not a copy, so later changes by the caller show up on this
    // device. Passing null clears the field, and the next getHistories() call then creates a fresh
    // empty list.
    public void setHistories( List<DmHistoricValue> histories ) {
        this.histories = histories;
    }

    public void setLastReadoutDate( String lastReadoutDate ) {
        this.lastReadoutDate = lastReadoutDate;
    }

    public void setMateData( List<String> mateData ) {
        this.mateData = mateData;
    }

    public void setMd( List<DmMeterData> md ) {
        this.md = md;
    }

    public void setMeterNumber( String meterNumber ) {
        this.meterNumber = meterNumber;
    }

    public void setPasswords( List<DmPassword> passwords ) {
        this.passwords = passwords;
    }

    public void setRfKeys( List<DmKey> rfKeys ) {
        this.rfKeys = rfKeys;
    }

    public void setSd( List<DmSensorData> sd ) {
        this.sd = sd;
    }

    public void setSerialNo( String serialNo ) {
        this.serialNo = serialNo;
    }

    public void setSpdeNumber( String spdeNumber ) {
        this.spdeNumber = spdeNumber;
    }

    public void setStorageId( Long storageId ) {
        this.storageId = storageId;
    }

}
