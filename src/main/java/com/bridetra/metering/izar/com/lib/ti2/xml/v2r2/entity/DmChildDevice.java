/*
 * Maps one child device to and from a DmChildDevice XML element with the Simple XML library. Seven
 * optional attributes carry identifiers, a storage id, the last readout date and extra info, and
 * three optional child elements carry histories, md and ed. Simple reads and writes the annotated
 * fields directly, so the accessors are for application code. Anything absent from the input
 * leaves its field null, and null fields are left out when writing; getHistories is the one
 * accessor that swaps a null for an empty list.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmChildDevice" )
@Namespace( reference = "http://www.vendor.example/" )
@Order( elements = { "histories", "md", "ed" }, attributes = { "storageId", "lastReadoutDate", "additionalInfo",
    "deviceType", "deviceId", "deviceKey", "serialNo" } )
public class DmChildDevice
{
    @Attribute( name = "deviceKey", required = false )
    private String deviceKey;

    @Attribute( name = "deviceId", required = false )
    private String deviceId;

    @Attribute( name = "serialNo", required = false )
    private String serialNo;

    @Attribute( name = "deviceType", required = false )
    private String deviceType;

    // Held as a Long, so the attribute text must parse as a whole number when read.
    @Attribute( name = "storageId", required = false )
    private Long storageId;

    // Kept as the raw attribute text; nothing here parses or checks it as a date.
    @Attribute( name = "lastReadoutDate", required = false )
    private String lastReadoutDate;

    @Attribute( name = "additionalInfo", required = false )
    private String additionalInfo;

    // Inline, so each entry is a repeated histories element directly inside DmChildDevice with no
    // wrapping element; with no entries the field stays null after reading.
    @ElementList( entry = "histories", inline = true, required = false, name = "histories" )
    @Namespace( reference = "http://www.vendor.example/" )
    private List< DmHistoricValue > histories;

    @Element( required = false, name = "md" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmMeterData md;

    @Element( required = false, name = "ed" )
    @Namespace( reference = "http://www.vendor.example/" )
    private DmExchangeData ed;

    public String getDeviceKey()
    {
        return deviceKey;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public String getDeviceType()
    {
        return deviceType;
    }

    public Long getStorageId()
    {
        return storageId;
    }

    public String getLastReadoutDate()
    {
        return lastReadoutDate;
    }

    public String getAdditionalInfo()
    {
        return additionalInfo;
    }

    public List< DmHistoricValue > getHistories()
    {
        // Creates the list on first use so callers can add entries through the returned live list
        // without a null check.
        if( null == histories )
        {
            histories = new ArrayList<>();
        }

        return histories;
    }

    public DmMeterData getMd()
    {
        return md;
    }

    public DmExchangeData getEd()
    {
        return ed;
    }

    public void setDeviceKey( final String deviceKey )
    {
        this.deviceKey = deviceKey;
    }

    public void setDeviceId( final String deviceId )
    {
        this.deviceId = deviceId;
    }

    public void setSerialNo( final String serialNo )
    {
        this.serialNo = serialNo;
    }

    public void setDeviceType( final String deviceType )
    {
        this.deviceType = deviceType;
    }

    public void setStorageId( final Long storageId )
    {
        this.storageId = storageId;
    }

    public void setLastReadoutDate( final String lastReadoutDate )
    {
        this.lastReadoutDate = lastReadoutDate;
    }

    public void setAdditionalInfo( final String additionalInfo )
    {
        this.additionalInfo = additionalInfo;
    }

    // Stores the given list itself; passing null makes the next getHistories call start a fresh
    // empty list.
    public void setHistories( final List< DmHistoricValue > histories )
    {
        this.histories = histories;
    }

    public void setMd( final DmMeterData md )
    {
        this.md = md;
    }

    public void setEd( final DmExchangeData ed )
    {
        this.ed = ed;
    }
}
