package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Contact record. All 21 attributes are listed for ordering, but only storageId and type are
 * required. extensions is the only child element.
 */
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "streetNum", "room", "country", "storageId", "city", "additionalInfo", "type", "ts",
		"firstname", "customerNumber", "phone", "lastname", "zipCode", "middlename", "street", "title", "floor",
		"streetNumAddon", "email", "fax", "mobilephone" }, elements = { "extensions" })
@Root(name = "DmContact")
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

	// Optional; when absent, getExtensions returns null because there is no lazy creation for it.
	@Namespace(reference = "http://www.bridetra-metering.com/")
	@Element(name = "extensions", required = false)
	private DmTaggedValues extensions;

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

	// Required, so reading a contact without storageId fails.
	@Attribute(name = "storageId", required = true)
	private String storageId;

	@Attribute(name = "street", required = false)
	private String street;

	// Kept as text rather than a number, so values with letters or leading zeros survive
	// unchanged. The same holds for streetNumAddon, floor and room.
	@Attribute(name = "streetNum", required = false)
	private String streetNum;

	@Attribute(name = "streetNumAddon", required = false)
	private String streetNumAddon;

	@Attribute(name = "title", required = false)
	private String title;

	// Plain string with no parsing here, so its format is whatever the input holds.
	@Attribute(name = "ts", required = false)
	private String ts;

	// Required. The attribute text has to match one of the lowercase DmContactType constant names
	// exactly, such as billing.
	@Attribute(name = "type", required = true)
	private DmContactType type;

	// A string, so a code such as 01234 keeps its leading zero.
	@Attribute(name = "zipCode", required = false)
	private String zipCode;

	/**
	 * Returns the additionalInfo
	 *
	 * @return the additionalInfo
	 */
	public String getAdditionalInfo() {
		return additionalInfo;
	}

	/**
	 * Returns the city
	 *
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Returns the country
	 *
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Returns the customerNumber
	 *
	 * @return the customerNumber
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Returns the email
	 *
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Returns the extensions
	 *
	 * @return the extensions
	 */
	public DmTaggedValues getExtensions() {
		return extensions;
	}

	/**
	 * Returns the fax
	 *
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * Returns the firstname
	 *
	 * @return the firstname
	 */
	public String getFirstname() {
		return firstname;
	}

	/**
	 * Returns the floor
	 *
	 * @return the floor
	 */
	public String getFloor() {
		return floor;
	}

	/**
	 * Returns the lastname
	 *
	 * @return the lastname
	 */
	public String getLastname() {
		return lastname;
	}

	/**
	 * Returns the middlename
	 *
	 * @return the middlename
	 */
	public String getMiddlename() {
		return middlename;
	}

	/**
	 * Returns the mobilephone
	 *
	 * @return the mobilephone
	 */
	public String getMobilephone() {
		return mobilephone;
	}

	/**
	 * Returns the phone
	 *
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * Returns the room
	 *
	 * @return the room
	 */
	public String getRoom() {
		return room;
	}

	/**
	 * Returns the storageId
	 *
	 * @return the storageId
	 */
	public String getStorageId() {
		return storageId;
	}

	/**
	 * Returns the street
	 *
	 * @return the street
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * Returns the streetNum
	 *
	 * @return the streetNum
	 */
	public String getStreetNum() {
		return streetNum;
	}

	/**
	 * Returns the streetNumAddon
	 *
	 * @return the streetNumAddon
	 */
	public String getStreetNumAddon() {
		return streetNumAddon;
	}

	/**
	 * Returns the title
	 *
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the ts
	 *
	 * @return the ts
	 */
	public String getTs() {
		return ts;
	}

	/**
	 * Returns the type
	 *
	 * @return the type
	 */
	public DmContactType getType() {
		return type;
	}

	/**
	 * Returns the zipCode
	 *
	 * @return the zipCode
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Sets the additionalInfo
	 * 
	 * @param additionalInfo the additionalInfo to set
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Sets the city
	 * 
	 * @param city the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Sets the country
	 * 
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Sets the customerNumber
	 * 
	 * @param customerNumber the customerNumber to set
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * Sets the email
	 * 
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Sets the extensions
	 * 
	 * @param extensions the extensions to set
	 */
	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	/**
	 * Sets the fax
	 * 
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * Sets the firstname
	 * 
	 * @param firstname the firstname to set
	 */
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	/**
	 * Sets the floor
	 * 
	 * @param floor the floor to set
	 */
	public void setFloor(String floor) {
		this.floor = floor;
	}

	/**
	 * Sets the lastname
	 * 
	 * @param lastname the lastname to set
	 */
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	/**
	 * Sets the middlename
	 * 
	 * @param middlename the middlename to set
	 */
	public void setMiddlename(String middlename) {
		this.middlename = middlename;
	}

	/**
	 * Sets the mobilephone
	 * 
	 * @param mobilephone the mobilephone to set
	 */
	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	/**
	 * Sets the phone
	 * 
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Sets the room
	 * 
	 * @param room the room to set
	 */
	public void setRoom(String room) {
		this.room = room;
	}

	/**
	 * Sets the storageId
	 * 
	 * @param storageId the storageId to set
	 */
	public void setStorageId(String storageId) {
		this.storageId = storageId;
	}

	/**
	 * Sets the street
	 * 
	 * @param street the street to set
	 */
	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * Sets the streetNum
	 * 
	 * @param streetNum the streetNum to set
	 */
	public void setStreetNum(String streetNum) {
		this.streetNum = streetNum;
	}

	/**
	 * Sets the streetNumAddon
	 * 
	 * @param streetNumAddon the streetNumAddon to set
	 */
	public void setStreetNumAddon(String streetNumAddon) {
		this.streetNumAddon = streetNumAddon;
	}

	/**
	 * Sets the title
	 * 
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets the ts
	 * 
	 * @param ts the ts to set
	 */
	public void setTs(String ts) {
		this.ts = ts;
	}

	/**
	 * Sets the type
	 * 
	 * @param type the type to set
	 */
	public void setType(DmContactType type) {
		this.type = type;
	}

	/**
	 * Sets the zipCode
	 * 
	 * @param zipCode the zipCode to set
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
