/*
 * Maps one contact record to and from a DmContact XML element through Simple XML annotations, and
 * carries every value as an attribute with no child elements. Simple reads and writes the
 * annotated private fields directly, so the getters and setters serve Java callers only and do not
 * affect the XML. Renaming a field leaves the XML unchanged, but editing an annotation name
 * changes it. Only storageId and type are required; every other attribute is an optional String
 * that stays null when the attribute is absent.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r1.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmContact")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "streetNum", "room", "country", "storageId", "city", "additionalInfo", "type", "ts", "firstname", "customerNumber", "phone", "lastname", "zipCode", "middlename", "street", "title", "floor", "streetNumAddon", "email", "fax", "mobilephone" })
public class DmContact {
    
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
    
    // Phone-like values (fax, mobilephone, phone) are plain Strings with no format check, so any
    // text read is kept exactly as written.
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
    
    // Required: reading a DmContact element without storageId fails. It is a boxed Long, so an
    // object built in code and never set holds null rather than 0, and non-numeric text fails
    // conversion on read.
    @Attribute(name = "storageId", required = true)
    private Long storageId;
    
    @Attribute(name = "street", required = false)
    private String street;
    
    // streetNum and streetNumAddon are Strings, not numbers, so their text passes through unparsed
    // and unchanged.
    @Attribute(name = "streetNum", required = false)
    private String streetNum;
    
    @Attribute(name = "streetNumAddon", required = false)
    private String streetNumAddon;
    
    @Attribute(name = "title", required = false)
    private String title;
    
    // ts is held as raw text; no date or time parsing happens here, and any string in the
    // attribute is returned as is.
    @Attribute(name = "ts", required = false)
    private String ts;
    
    // Required, and converted by exact enum constant name: type="consumer" reads as
    // DmContactType.consumer, while "Consumer" matches no constant and reading fails.
    @Attribute(name = "type", required = true)
    private DmContactType type;
    
    @Attribute(name = "zipCode", required = false)
    private String zipCode;
    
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
    
    // Returns the boxed value, so unboxing it into a long throws NullPointerException when
    // storageId was never read or set.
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
    
    // Null on a freshly constructed object until setType is called or a document is read.
    public DmContactType getType() {
        return type;
    }
    
    public String getZipCode() {
        return zipCode;
    }
    
    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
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
    
    public void setFloor(String floor) {
        this.floor = floor;
    }
    
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
    
    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }
    
    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setRoom(String room) {
        this.room = room;
    }
    
    public void setStorageId(Long storageId) {
        this.storageId = storageId;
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
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTs(String ts) {
        this.ts = ts;
    }
    
    public void setType(DmContactType type) {
        this.type = type;
    }
    
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
    
}
