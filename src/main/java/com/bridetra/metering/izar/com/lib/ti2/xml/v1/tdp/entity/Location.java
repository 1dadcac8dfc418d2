/*
 * Maps a location element made only of optional string attributes, with no child elements. @Order
 * fixes the output attribute order to the listed sequence, from storageId to fax, which matches
 * the field declarations. Every value is kept as raw text: coordinates are not parsed into
 * numbers, so no range or format check happens here. Getters and setters only read and store the
 * field, and an absent attribute gives null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.tdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "location")
@Order(elements = {}, attributes = {"storageId", "city", "additionalInfo", "postal", "gpsLatitude", "digiCode", "gpsLongitudeBestReading", "gpsLatitudeBestReading", "firstname", "phone", "lastname", "streetNumber", "picture", "streetNumberAddon", "gpsLongitude", "gpsAltitude", "street", "gpsAltitudeBestReading", "email", "fax"})
public class Location {
        
    // Shares its attribute name with Meter.storageId, but the two are separate fields, and nothing
    // here links them.
    @Attribute(name="storageId", required=false)
    private String storageId;
    
    @Attribute(name="city", required=false)
    private String city;
    
    @Attribute(name="additionalInfo", required=false)
    private String additionalInfo;
    
    // Postal code kept as text, so leading zeros such as in 01234 survive instead of being lost to
    // numeric conversion.
    @Attribute(name="postal", required=false)
    private String postal;
    
    // gpsLatitude, gpsLongitude and gpsAltitude form one position, and the three BestReading
    // attributes form a second. Nothing here keeps either set complete or chooses between them.
    @Attribute(name="gpsLatitude", required=false)
    private String gpsLatitude;
    
    // Stored like the other attributes, with no interpretation.
    @Attribute(name="digiCode", required=false)
    private String digiCode;
    
    // Kept separate from gpsLongitude, so writing one never updates the other.
    @Attribute(name="gpsLongitudeBestReading", required=false)
    private String gpsLongitudeBestReading;
    
    @Attribute(name="gpsLatitudeBestReading", required=false)
    private String gpsLatitudeBestReading;
    
    // First and last name are separate attributes, and no combined name is built from them.
    @Attribute(name="firstname", required=false)
    private String firstname;
    
    @Attribute(name="phone", required=false)
    private String phone;
    
    @Attribute(name="lastname", required=false)
    private String lastname;
    
    // Stored as text, so forms like 12 or 12-14 come back exactly as read. streetNumberAddon is a
    // separate attribute and is never joined to it here.
    @Attribute(name="streetNumber", required=false)
    private String streetNumber;
    
    // Holds only the attribute's text; no image data is loaded or decoded.
    @Attribute(name="picture", required=false)
    private String picture;
    
    @Attribute(name="streetNumberAddon", required=false)
    private String streetNumberAddon;
    
    @Attribute(name="gpsLongitude", required=false)
    private String gpsLongitude;
    
    // Altitude is a string, like the other coordinates, so a value such as 350.0 is not rounded or
    // converted.
    @Attribute(name="gpsAltitude", required=false)
    private String gpsAltitude;
    
    @Attribute(name="street", required=false)
    private String street;
    
    @Attribute(name="gpsAltitudeBestReading", required=false)
    private String gpsAltitudeBestReading;
    
    // Contact attributes such as email and fax are stored without any format validation.
    @Attribute(name="email", required=false)
    private String email;
    
    @Attribute(name="fax", required=false)
    private String fax;
    
// Default/Generated implementation *
//----------------------------------------
    public String getAdditionalInfo() {
        return this.additionalInfo;
    }
    public String getCity() {
        return this.city;
    }
    public String getDigiCode() {
        return this.digiCode;
    }
    public String getEmail() {
        return this.email;
    }
    public String getFax() {
        return this.fax;
    }
    public String getFirstname() {
        return this.firstname;
    }
    public String getGpsAltitude() {
        return this.gpsAltitude;
    }
    public String getGpsAltitudeBestReading() {
        return this.gpsAltitudeBestReading;
    }
    public String getGpsLatitude() {
        return this.gpsLatitude;
    }
    public String getGpsLatitudeBestReading() {
        return this.gpsLatitudeBestReading;
    }
    public String getGpsLongitude() {
        return this.gpsLongitude;
    }
    public String getGpsLongitudeBestReading() {
        return this.gpsLongitudeBestReading;
    }
    public String getLastname() {
        return this.lastname;
    }
    public String getPhone() {
        return this.phone;
    }
    public String getPicture() {
        return this.picture;
    }
    public String getPostal() {
        return this.postal;
    }
    public String getStorageId() {
        return this.storageId;
    }
    public String getStreet() {
        return this.street;
    }
    public String getStreetNumber() {
        return this.streetNumber;
    }
    public String getStreetNumberAddon() {
        return this.streetNumberAddon;
    }
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public void setDigiCode(String digiCode) {
        this.digiCode = digiCode;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setFax(String fax) {
        this.fax = fax;
    }
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }
    public void setGpsAltitude(String gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }
    // Each setter accepts null, which clears the field so the optional attribute can be left out
    // when the object is written.
    public void setGpsAltitudeBestReading(String gpsAltitudeBestReading) {
        this.gpsAltitudeBestReading = gpsAltitudeBestReading;
    }
    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }
    public void setGpsLatitudeBestReading(String gpsLatitudeBestReading) {
        this.gpsLatitudeBestReading = gpsLatitudeBestReading;
    }
    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }
    public void setGpsLongitudeBestReading(String gpsLongitudeBestReading) {
        this.gpsLongitudeBestReading = gpsLongitudeBestReading;
    }
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPicture(String picture) {
        this.picture = picture;
    }
    public void setPostal(String postal) {
        this.postal = postal;
    }
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }
    public void setStreet(String street) {
        this.street = street;
    }
    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }
    public void setStreetNumberAddon(String streetNumberAddon) {
        this.streetNumberAddon = streetNumberAddon;
    }
// END - Default/Generated implementation *
//----------------------------------------
}
