/*
 * Maps a location element to twenty optional string attributes with no child elements. They cover
 * address parts, names, contact fields, GPS coordinates and a picture field. Every value is stored
 * as raw text, with no parsing, checking or normalising. A coordinate such as 48.1 is kept as
 * "48.1", and an unparsable one is read without error. Absent attributes leave null fields, and
 * null fields are left out when written.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1.mdp.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the written attribute order, starting with storageId and city; it names all twenty fields,
 * so a new attribute needs its name added here to get a set position.
 */
@Order(
        elements = {  },
        attributes = { "storageId", "city", "additionalInfo", "postal", "gpsLatitude", "digiCode", "gpsLongitudeBestReading", "gpsLatitudeBestReading", "firstname", "phone", "lastname", "streetNumber", "picture", "streetNumberAddon", "gpsLongitude", "gpsAltitude", "street", "gpsAltitudeBestReading", "email", "fax" }
)
@Root(
        name = "location"
)
public class Location {
    @Attribute(
            name = "additionalInfo",
            required = false
    )
    private String additionalInfo;

    @Attribute(
            name = "city",
            required = false
    )
    private String city;

    @Attribute(
            name = "digiCode",
            required = false
    )
    private String digiCode;

    // email is an unchecked string; no address format is checked, and the same holds for phone and
    // fax.
    @Attribute(
            name = "email",
            required = false
    )
    private String email;

    @Attribute(
            name = "fax",
            required = false
    )
    private String fax;

    @Attribute(
            name = "firstname",
            required = false
    )
    private String firstname;

    @Attribute(
            name = "gpsAltitude",
            required = false
    )
    private String gpsAltitude;

    @Attribute(
            name = "gpsAltitudeBestReading",
            required = false
    )
    private String gpsAltitudeBestReading;

    // Each coordinate has a plain attribute and a BestReading attribute. They are independent
    // fields, and nothing here keeps them in step or picks between them.
    @Attribute(
            name = "gpsLatitude",
            required = false
    )
    private String gpsLatitude;

    @Attribute(
            name = "gpsLatitudeBestReading",
            required = false
    )
    private String gpsLatitudeBestReading;

    @Attribute(
            name = "gpsLongitude",
            required = false
    )
    private String gpsLongitude;

    @Attribute(
            name = "gpsLongitudeBestReading",
            required = false
    )
    private String gpsLongitudeBestReading;

    @Attribute(
            name = "lastname",
            required = false
    )
    private String lastname;

    @Attribute(
            name = "phone",
            required = false
    )
    private String phone;

    @Attribute(
            name = "picture",
            required = false
    )
    private String picture;

    @Attribute(
            name = "postal",
            required = false
    )
    private String postal;

    // storageId is text here, while Man binds storageId as a Long, so the same identifier may need
    // converting between the two.
    @Attribute(
            name = "storageId",
            required = false
    )
    private String storageId;

    @Attribute(
            name = "street",
            required = false
    )
    private String street;

    // streetNumber and streetNumberAddon are separate attributes that this class never joins, so
    // callers must combine them, e.g. "12" and "b".
    @Attribute(
            name = "streetNumber",
            required = false
    )
    private String streetNumber;

    @Attribute(
            name = "streetNumberAddon",
            required = false
    )
    private String streetNumberAddon;

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDigiCode() {
        return digiCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGpsAltitude() {
        return gpsAltitude;
    }

    public String getGpsAltitudeBestReading() {
        return gpsAltitudeBestReading;
    }

    // Returns the text exactly as read, e.g. "48.137". Callers convert it to a number if needed
    // and must handle null when the attribute was absent.
    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public String getGpsLatitudeBestReading() {
        return gpsLatitudeBestReading;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public String getGpsLongitudeBestReading() {
        return gpsLongitudeBestReading;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPostal() {
        return postal;
    }

    public String getStorageId() {
        return storageId;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getStreetNumberAddon() {
        return streetNumberAddon;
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

    public void setGpsAltitudeBestReading(String gpsAltitudeBestReading) {
        this.gpsAltitudeBestReading = gpsAltitudeBestReading;
    }

    // Accepts any string; passing null removes gpsLatitude from the next write.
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

    // The same null rule as the other setters applies: null drops streetNumberAddon from the
    // written element.
    public void setStreetNumberAddon(String streetNumberAddon) {
        this.streetNumberAddon = streetNumberAddon;
    }

}
