/*
 * Models a contact record as one XML element whose data sits entirely in attributes, with no child
 * elements. Two attributes are required: storageId as a Long and type as a DmContactType. The rest
 * are optional strings that stay null when absent. The Simple XML framework reads and writes the
 * annotated fields directly, while the getters and setters pass values through without checks or
 * conversion.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = {
    "streetNum",
    "room",
    "country",
    "storageId",
    "city",
    "additionalInfo",
    "type",
    "ts",
    "firstname",
    "customerNumber",
    "phone",
    "lastname",
    "zipCode",
    "middlename",
    "street",
    "title",
    "floor",
    "streetNumAddon",
    "email",
    "fax",
    "mobilephone"
}, elements = {

})
@Root(name = "DmContact")
public class DmContact {

    // Optional string attributes such as this one are taken as text with no format checks in this
    // class; zipCode and phone, for example, are not validated as numbers.
    @Attribute(name = "additionalInfo", required = false)
    private String additionalInfo;
    @Attribute(name = "city", required = false)
    private String city;
    @Attribute(name = "country", required = false)
    private String country;
    @Attribute(name = "customerNumber", required = false)
    private String customerNumber;
    @Attribute(name = "email", required = false)
    private String email;
    @Attribute(name = "fax", required = false)
    private String fax;
    @Attribute(name = "firstname", required = false)
    private String firstname;
    @Attribute(name = "floor", required = false)
    private String floor;
    @Attribute(name = "lastname", required = false)
    private String lastname;
    @Attribute(name = "middlename", required = false)
    private String middlename;
    @Attribute(name = "mobilephone", required = false)
    private String mobilephone;
    @Attribute(name = "phone", required = false)
    private String phone;
    @Attribute(name = "room", required = false)
    private String room;
    // Required and parsed as a Long, so a non-numeric value makes reading fail; the wrapper is
    // null on a fresh instance until set.
    @Attribute(name = "storageId", required = true)
    private Long storageId;
    @Attribute(name = "street", required = false)
    private String street;
    @Attribute(name = "streetNum", required = false)
    private String streetNum;
    @Attribute(name = "streetNumAddon", required = false)
    private String streetNumAddon;
    @Attribute(name = "title", required = false)
    private String title;
    // Kept as raw text, with no parsing in this class.
    @Attribute(name = "ts", required = false)
    private String ts;
    // The attribute text must match a DmContactType constant name exactly, such as billing;
    // Billing or an unknown word fails to read, since enum lookup is case-sensitive.
    @Attribute(name = "type", required = true)
    private DmContactType type;
    @Attribute(name = "zipCode", required = false)
    private String zipCode;

    // Leaves every field null, including the required storageId and type, until the setters or the
    // deserializer fill them.
    public DmContact() {
        super();
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomerNumber() {
        return customerNumber;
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

    public String getFloor() {
        return floor;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoom() {
        return room;
    }

    // Returns the boxed Long, which is null if never set; unboxing it to long then throws
    // NullPointerException.
    public Long getStorageId() {
        return storageId;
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

    public String getTitle() {
        return title;
    }

    public String getTs() {
        return ts;
    }

    public DmContactType getType() {
        return type;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAdditionalInfo(String value) {
        this.additionalInfo = value;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public void setCustomerNumber(String value) {
        this.customerNumber = value;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public void setFirstname(String value) {
        this.firstname = value;
    }

    public void setFloor(String value) {
        this.floor = value;
    }

    public void setLastname(String value) {
        this.lastname = value;
    }

    public void setMiddlename(String value) {
        this.middlename = value;
    }

    public void setMobilephone(String value) {
        this.mobilephone = value;
    }

    public void setPhone(String value) {
        this.phone = value;
    }

    public void setRoom(String value) {
        this.room = value;
    }

    // Accepts null, which clears the required storageId.
    public void setStorageId(Long value) {
        this.storageId = value;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public void setStreetNum(String value) {
        this.streetNum = value;
    }

    public void setStreetNumAddon(String value) {
        this.streetNumAddon = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setTs(String value) {
        this.ts = value;
    }

    // Stores the constant as given; null is allowed here even though the attribute is required.
    public void setType(DmContactType value) {
        this.type = value;
    }

    public void setZipCode(String value) {
        this.zipCode = value;
    }
}
