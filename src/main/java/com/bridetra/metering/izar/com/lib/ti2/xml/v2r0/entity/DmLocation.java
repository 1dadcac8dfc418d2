/*
 * Binds a DmLocation element that describes a site: fifteen optional text attributes, one required
 * numeric storageId and an optional nested gpsPosition element. The position type comes from the
 * v2r4 entity package rather than this v2r0 package, so changes to that class alter what this
 * element reads and writes. Getters and setters only pass values through, and nothing here checks
 * the format of fields such as zipCode or ts.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r0.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Class DmLocation
 */
@Root(name = "DmLocation")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {"streetNum", "room", "country", "areaNumber", "storageId", "city", "additionalInfo", "ts",
        "zipCode", "pitName", "buildingNumber", "picture", "street", "floor", "streetNumAddon", "pitNumber"}, elements = "gpsPosition")
public class DmLocation {

    // Attributes are written in the class-level order, which starts with streetNum, room and
    // country, not in this alphabetical declaration order; the names in that list must match these
    // field names.
    @Attribute(required = false)
    private String additionalInfo;

    @Attribute(required = false)
    private String areaNumber;

    @Attribute(required = false)
    private String buildingNumber;

    @Attribute(required = false)
    private String city;

    @Attribute(required = false)
    private String country;

    @Attribute(required = false)
    private String floor;

    // The only child element: it is written after all the attributes, uses the same namespace as
    // DmLocation itself, and is left null when absent because it is optional.
    @Element(required = false,
            name = "gpsPosition")
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private DmPositionWgs84 gpsPosition;

    @Attribute(required = false)
    private String picture;

    @Attribute(required = false)
    private String pitName;

    @Attribute(required = false)
    private String pitNumber;

    @Attribute(required = false)
    private String room;

    // The sole required attribute, parsed as a Long, so a location that is missing it or carries
    // non-numeric text cannot be read.
    @Attribute(required = true)
    private Long storageId;

    @Attribute(required = false)
    private String street;

    // Street number and its addon are kept as text rather than numbers, so any characters are
    // accepted and nothing is parsed.
    @Attribute(required = false)
    private String streetNum;

    @Attribute(required = false)
    private String streetNumAddon;

    // ts is plain text and no date parsing happens here, so any format passes through exactly as
    // written.
    @Attribute(required = false)
    private String ts;

    @Attribute(required = false)
    private String zipCode;


    // getter public methods

    public String getAdditionalInfo()
    {
        return additionalInfo;
    }

    public String getAreaNumber()
    {
        return areaNumber;
    }

    public String getBuildingNumber()
    {
        return buildingNumber;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getFloor()
    {
        return floor;
    }

    public DmPositionWgs84 getGpsPosition()
    {
        // Returns the stored reference itself, so changes made through it affect what this
        // location writes.
        return gpsPosition;
    }

    public String getPicture()
    {
        return picture;
    }

    public String getPitName()
    {
        return pitName;
    }

    public String getPitNumber()
    {
        return pitNumber;
    }

    public String getRoom()
    {
        return room;
    }

    public Long getStorageId()
    {
        return storageId;
    }

    public String getStreet()
    {
        return street;
    }

    public String getStreetNum()
    {
        return streetNum;
    }

    public String getStreetNumAddon()
    {
        return streetNumAddon;
    }

    public String getTs()
    {
        return ts;
    }

    public String getZipCode()
    {
        return zipCode;
    }


    // setter public methods

    public void setAdditionalInfo(String additionalInfo)
    {
        this.additionalInfo = additionalInfo;
    }

    public void setAreaNumber(String areaNumber)
    {
        this.areaNumber = areaNumber;
    }

    public void setBuildingNumber(String buildingNumber)
    {
        this.buildingNumber = buildingNumber;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setFloor(String floor)
    {
        this.floor = floor;
    }

    public void setGpsPosition(DmPositionWgs84 gpsPosition)
    {
        this.gpsPosition = gpsPosition;
    }

    public void setPicture(String picture)
    {
        this.picture = picture;
    }

    public void setPitName(String pitName)
    {
        this.pitName = pitName;
    }

    public void setPitNumber(String pitNumber)
    {
        this.pitNumber = pitNumber;
    }

    public void setRoom(String room)
    {
        this.room = room;
    }

    public void setStorageId(Long storageId)
    {
        this.storageId = storageId;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public void setStreetNum(String streetNum)
    {
        this.streetNum = streetNum;
    }

    public void setStreetNumAddon(String streetNumAddon)
    {
        this.streetNumAddon = streetNumAddon;
    }

    public void setTs(String ts)
    {
        this.ts = ts;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

}
