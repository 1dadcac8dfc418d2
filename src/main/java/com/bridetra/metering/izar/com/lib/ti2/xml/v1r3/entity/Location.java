/*
 * Maps a location element whose data is carried entirely in attributes: address and contact text,
 * six GPS readings held as Double, and a numeric storageId. Only storageId is required, so after a
 * read every other field may be null, and on write the null ones are left out. The @Order list
 * fixes the attribute sequence on output, which follows neither field order nor any grouping of
 * the data.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v1r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "location")
@Order(elements = {}, attributes = { "storageId", "city", "additionalInfo", "postal", "gpsLatitude", "digiCode", "gpsLongitudeBestReading", "gpsLatitudeBestReading", "firstname", "phone",
        "lastname", "streetNumber", "picture", "streetNumberAddon", "gpsLongitude", "gpsAltitude", "street", "gpsAltitudeBestReading", "email", "fax" })
public class Location {

    // Like all text attributes in this class it is optional and remains null when missing from the
    // input.
    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;
    @Attribute(name = "city", required = false)
    private String city;
    @Attribute(name = "digiCode", required = false)
    private String digiCode;
    @Attribute(name = "email", required = false)
    private String email;
    @Attribute(name = "fax", required = false)
    private String fax;
    @Attribute(name = "firstname", required = false)
    private String firstname;
    // GPS values parse into Double, so text that is not a number fails the read of the whole
    // location element.
    @Attribute(name = "gpsAltitude", required = false)
    private Double gpsAltitude;
    // Each coordinate has a separate best-reading field; the two are stored independently, and
    // nothing here links or compares them.
    @Attribute(name = "gpsAltitudeBestReading", required = false)
    private Double gpsAltitudeBestReading;
    @Attribute(name = "gpsLatitude", required = false)
    private Double gpsLatitude;
    @Attribute(name = "gpsLatitudeBestReading", required = false)
    private Double gpsLatitudeBestReading;
    @Attribute(name = "gpsLongitude", required = false)
    private Double gpsLongitude;
    @Attribute(name = "gpsLongitudeBestReading", required = false)
    private Double gpsLongitudeBestReading;
    @Attribute(name = "lastname", required = false)
    private String lastname;
    @Attribute(name = "phone", required = false)
    private String phone;
    // picture is stored as a plain string; nothing here loads or checks what it refers to.
    @Attribute(name = "picture", required = false)
    private String picture;
    @Attribute(name = "postal", required = false)
    private String postal;
    // The one required attribute: reading a location without storageId throws, and writing with it
    // null fails.
    @Attribute(name = "storageId", required = true)
    private Long storageId;
    @Attribute(name = "street", required = false)
    private String street;
    // Street number and its addon are strings, so values such as 12 and b keep any letters or
    // leading zeros.
    @Attribute(name = "streetNumber", required = false)
    private String streetNumber;
    @Attribute(name = "streetNumberAddon", required = false)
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

    // Returns a boxed Double that is null when the attribute was absent, so unboxing without a
    // check throws NullPointerException.
    public Double getGpsAltitude() {
        return gpsAltitude;
    }

    public Double getGpsAltitudeBestReading() {
        return gpsAltitudeBestReading;
    }

    public Double getGpsLatitude() {
        return gpsLatitude;
    }

    public Double getGpsLatitudeBestReading() {
        return gpsLatitudeBestReading;
    }

    public Double getGpsLongitude() {
        return gpsLongitude;
    }

    public Double getGpsLongitudeBestReading() {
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

    // Boxed Long; after a successful read it is never null, since the attribute is required, but
    // it is null if never set.
    public Long getStorageId() {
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

    // Accepts null, which drops gpsAltitude from the written element.
    public void setGpsAltitude(Double gpsAltitude) {
        this.gpsAltitude = gpsAltitude;
    }

    public void setGpsAltitudeBestReading(Double gpsAltitudeBestReading) {
        this.gpsAltitudeBestReading = gpsAltitudeBestReading;
    }

    public void setGpsLatitude(Double gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLatitudeBestReading(Double gpsLatitudeBestReading) {
        this.gpsLatitudeBestReading = gpsLatitudeBestReading;
    }

    public void setGpsLongitude(Double gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsLongitudeBestReading(Double gpsLongitudeBestReading) {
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

    // Setting null here makes the next write fail, because storageId is required.
    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    // Like the other setters, this one neither validates nor trims its argument.
    public void setStreetNumberAddon(String streetNumberAddon) {
        this.streetNumberAddon = streetNumberAddon;
    }

}
