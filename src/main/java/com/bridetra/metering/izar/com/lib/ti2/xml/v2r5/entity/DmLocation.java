package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Basic location information for arDevice.
 * 
 */
@Root(name = "DmLocation")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "streetNum", "room", "country", "areaNumber", "storageId", "city", "additionalInfo", "ts", "digiCode", "zipCode", "pitName", "buildingNumber", "picture", "street", "floor", "streetNumAddon", "pitNumber" }, elements = { "extensions", "gpsPosition" })
public class DmLocation
{

  /**
   * additional information to location
   */
  @Attribute( name = "additionalInfo", required = false )
  private String additionalInfo;

  /**
   * Meter reading area
   */
  @Attribute( name = "areaNumber", required = false )
  private String areaNumber;

  /**
   * building number
   */
  @Attribute( name = "buildingNumber", required = false )
  private String buildingNumber;
  
  /**
   * city
   */
  @Attribute( name = "city", required = false )
  private String city;
  
  /**
   * country
   */
  @Attribute( name = "country", required = false )
  private String country;
  
  /**
   * Digital code
   */
  @Attribute( name = "digiCode", required = false )
  private String digiCode;
  
  /**
   * Extensions and user defined data
   */
  @Element( name = "extensions", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmTaggedValues extensions;

  /**
   * Floor
   */
  @Attribute( name = "floor", required = false )
  private String floor;

  /**
   * location via GPS.
   */
  @Element( name = "gpsPosition", required = false )
  @Namespace( reference = "http://www.bridetra-metering.com/" )
  private DmPositionWgs84 gpsPosition;

  /**
   * Picture as Base64 encoded bit data.
   */
  @Attribute( name = "picture", required = false )
  private String picture;

  /**
   * Pit name
   */
  @Attribute( name = "pitName", required = false )
  private String pitName;

  /**
   * Pit number
   */
  @Attribute( name = "pitNumber", required = false )
  private String pitNumber;
  
  /**
   * room number
   */
  @Attribute( name = "room", required = false )
  private String room;

  /**
   * Storage location or unique location.
   */
  @Attribute( name = "storageId", required = true )
  private String storageId;
  
  /**
   * street
   */
  @Attribute( name = "street", required = false )
  private String street;
  
  /**
   * street number
   */
  @Attribute( name = "streetNum", required = false )
  private String streetNum;
  
  /**
   * street number add on
   */
  @Attribute( name = "streetNumAddon", required = false )
  private String streetNumAddon;
  
  /**
   * Timestamp
   */
  @Attribute( name = "ts", required = false )
  private String ts;
  
  /**
   * ZIP code
   */
  @Attribute( name = "zipCode", required = false )
  private String zipCode;

  /**
   * additional information to location
   * 
   * @return additionalInfo as String
   */
  public String getAdditionalInfo()
  {
    // Only storageId is required. Every other getter in this class can return null when its
    // attribute or element was absent.
    return this.additionalInfo;
  }

  /**
   * Meter reading area
   * 
   * @return areaNumber as String
   */
  public String getAreaNumber()
  {
    // Text rather than a number, so the value passes through exactly as read.
    return this.areaNumber;
  }

  /**
   * building number
   * 
   * @return buildingNumber as String
   */
  public String getBuildingNumber()
  {
    return this.buildingNumber;
  }

  /**
   * city
   * 
   * @return city as String
   */
  public String getCity()
  {
    return this.city;
  }

  /**
   * country
   * 
   * @return country as String
   */
  public String getCountry()
  {
    return this.country;
  }

  /**
   * Digital code
   * 
   * @return digiCode as String
   */
  public String getDigiCode()
  {
    return this.digiCode;
  }

  /**
   * Extensions and user defined data
   * 
   * @return extensions as DmTaggedValues
   */
  public DmTaggedValues getExtensions()
  {
    // extensions and gpsPosition are nested elements and are written after all attributes,
    // extensions first, as listed in @Order.
    return this.extensions;
  }

  /**
   * Floor
   * 
   * @return floor as String
   */
  public String getFloor()
  {
    return this.floor;
  }

  /**
   * location via GPS.
   * 
   * @return gpsPosition as DmPositionWgs84
   */
  public DmPositionWgs84 getGpsPosition()
  {
    return this.gpsPosition;
  }

  /**
   * Picture as Base64 encoded bit data.
   * 
   * @return picture as String
   */
  public String getPicture()
  {
    // picture is an attribute, so the whole Base64 text sits inside a single XML attribute value.
    // Nothing here decodes or checks it.
    return this.picture;
  }

  /**
   * Pit name
   * 
   * @return pitName as String
   */
  public String getPitName()
  {
    return this.pitName;
  }

  /**
   * Pit number
   * 
   * @return pitNumber as String
   */
  public String getPitNumber()
  {
    return this.pitNumber;
  }

  /**
   * room number
   * 
   * @return room as String
   */
  public String getRoom()
  {
    return this.room;
  }

  /**
   * Storage location or unique location.
   * 
   * @return storageId as String
   */
  public String getStorageId()
  {
    // Required attribute. Reading a location without it fails, and writing one while this is null
    // fails too.
    return this.storageId;
  }

  /**
   * street
   * 
   * @return street as String
   */
  public String getStreet()
  {
    return this.street;
  }

  /**
   * street number
   * 
   * @return streetNum as String
   */
  public String getStreetNum()
  {
    // Kept as a String, so leading zeros and non-digit characters pass through unchanged.
    return this.streetNum;
  }

  /**
   * street number add on
   * 
   * @return streetNumAddon as String
   */
  public String getStreetNumAddon()
  {
    return this.streetNumAddon;
  }

  /**
   * Timestamp
   * 
   * @return ts as String
   */
  public String getTs()
  {
    // Timestamp kept as text; no parsing or format check is done here.
    return this.ts;
  }

  /**
   * ZIP code
   * 
   * @return zipCode as String
   */
  public String getZipCode()
  {
    // Kept as a String, so leading zeros are preserved.
    return this.zipCode;
  }

  /**
   * additional information to location
   * 
   * @param additionalInfo as String
   */
  public void setAdditionalInfo( final String additionalInfo )
  {
    // Setting null on any optional field here drops that attribute from the written XML.
    this.additionalInfo = additionalInfo;
  }

  /**
   * Meter reading area
   * 
   * @param areaNumber as String
   */
  public void setAreaNumber( final String areaNumber )
  {
    this.areaNumber = areaNumber;
  }

  /**
   * building number
   * 
   * @param buildingNumber as String
   */
  public void setBuildingNumber( final String buildingNumber )
  {
    this.buildingNumber = buildingNumber;
  }

  /**
   * city
   * 
   * @param city as String
   */
  public void setCity( final String city )
  {
    this.city = city;
  }

  /**
   * country
   * 
   * @param country as String
   */
  public void setCountry( final String country )
  {
    this.country = country;
  }

  /**
   * Digital code
   * 
   * @param digiCode as String
   */
  public void setDigiCode( final String digiCode )
  {
    this.digiCode = digiCode;
  }

  /**
   * Extensions and user defined data
   * 
   * @param extensions as DmTaggedValues
   */
  public void setExtensions( final DmTaggedValues extensions )
  {
    // Keeps the given reference; later changes made through it show up in this location.
    this.extensions = extensions;
  }

  /**
   * Floor
   * 
   * @param floor as String
   */
  public void setFloor( final String floor )
  {
    this.floor = floor;
  }

  /**
   * location via GPS.
   * 
   * @param gpsPosition as DmPositionWgs84
   */
  public void setGpsPosition( final DmPositionWgs84 gpsPosition )
  {
    this.gpsPosition = gpsPosition;
  }

  /**
   * Picture as Base64 encoded bit data.
   * 
   * @param picture as String
   */
  public void setPicture( final String picture )
  {
    // Accepts any text; the value is not checked to be valid Base64.
    this.picture = picture;
  }

  /**
   * Pit name
   * 
   * @param pitName as String
   */
  public void setPitName( final String pitName )
  {
    this.pitName = pitName;
  }

  /**
   * Pit number
   * 
   * @param pitNumber as String
   */
  public void setPitNumber( final String pitNumber )
  {
    this.pitNumber = pitNumber;
  }

  /**
   * room number
   * 
   * @param room as String
   */
  public void setRoom( final String room )
  {
    this.room = room;
  }

  /**
   * Storage location or unique location.
   * 
   * @param storageId as String
   */
  public void setStorageId( final String storageId )
  {
    // Must be set before writing. An empty string still passes the mapping, because only null
    // counts as absent.
    this.storageId = storageId;
  }

  /**
   * street
   * 
   * @param street as String
   */
  public void setStreet( final String street )
  {
    this.street = street;
  }

  /**
   * street number
   * 
   * @param streetNum as String
   */
  public void setStreetNum( final String streetNum )
  {
    this.streetNum = streetNum;
  }

  /**
   * street number add on
   * 
   * @param streetNumAddon as String
   */
  public void setStreetNumAddon( final String streetNumAddon )
  {
    this.streetNumAddon = streetNumAddon;
  }

  /**
   * Timestamp
   * 
   * @param ts as String
   */
  public void setTs( final String ts )
  {
    // Any text is accepted; no timestamp format is enforced here.
    this.ts = ts;
  }

  /**
   * ZIP code
   * 
   * @param zipCode as String
   */
  public void setZipCode( final String zipCode )
  {
    this.zipCode = zipCode;
  }
}
