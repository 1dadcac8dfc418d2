/*
 * Represents a contact entirely as XML attributes, with no child elements: a required storage id
 * and contact type plus optional name, address, phone and email strings. @Order governs the
 * attribute sequence on output, and that sequence differs from the field order, so reordering the
 * fields does not change the XML. Every field is read and written through a direct getter and
 * setter pair with no checks.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmContact")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {"streetNum", "room", "country", "storageId", "city", "additionalInfo", "type", "ts", "firstname",
        "customerNumber", "phone", "lastname", "zipCode", "middlename", "street", "title", "floor", "streetNumAddon",
        "email", "fax", "mobilephone"},
    elements = {}
)
public class DmContact {

    // Required attribute parsed as a Long. A missing or non-numeric value makes reading fail.
    @Attribute(name = "storageId", required = true)
    private Long storageId;

    // Required, and the attribute text must match a DmContactType constant name exactly, for
    // example billing, because enum values are mapped by name.
    @Attribute(name = "type", required = true)
    private DmContactType type;

    // Kept as raw text; no date or time parsing happens in this class.
    @Attribute(name = "ts", required = false)
    private String ts;

    @Attribute(name = "title", required = false)
    private String title;

    @Attribute(name = "firstname", required = false)
    private String firstname;

    @Attribute(name = "middlename", required = false)
    private String middlename;

    @Attribute(name = "lastname", required = false)
    private String lastname;

    @Attribute(name = "customerNumber", required = false)
    private String customerNumber;

    @Attribute(name = "street", required = false)
    private String street;

    // The number and its addon are strings, so a value such as 12 with addon a keeps its letters
    // and leading zeros as written.
    @Attribute(name = "streetNum", required = false)
    private String streetNum;

    @Attribute(name = "streetNumAddon", required = false)
    private String streetNumAddon;

    @Attribute(name = "country", required = false)
    private String country;

    @Attribute(name = "city", required = false)
    private String city;

    // A string, not a number, so postal codes with leading zeros or letters pass through
    // unchanged.
    @Attribute(name = "zipCode", required = false)
    private String zipCode;

    // Floor and room are free text as well; a value like 2 is not converted to a number.
    @Attribute(name = "floor", required = false)
    private String floor;

    @Attribute(name = "room", required = false)
    private String room;

    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;

    // Optional contact channels. Absent attributes leave these fields null, and null optional
    // attributes are left out when written.
    @Attribute(name = "phone", required = false)
    private String phone;

    @Attribute(name = "fax", required = false)
    private String fax;

    @Attribute(name = "mobilephone", required = false)
    private String mobilephone;

    @Attribute(name = "email", required = false)
    private String email;

    public Long getStorageId() {
        return storageId;
    }

    public DmContactType getType() {
        return type;
    }

    public String getTs() {
        return ts;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getStreetNumAddon() {
        return streetNumAddon;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getFloor() {
        return floor;
    }

    public String getRoom() {
        return room;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getEmail() {
        return email;
    }

    public void setStorageId(Long storageId) {
        this.storageId = storageId;
    }

    public void setType(DmContactType type) {
        this.type = type;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setStreetNumAddon(String streetNumAddon) {
        this.streetNumAddon = streetNumAddon;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
