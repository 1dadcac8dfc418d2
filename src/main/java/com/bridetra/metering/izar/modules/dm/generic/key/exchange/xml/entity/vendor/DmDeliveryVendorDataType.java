/*
 * Describes the supplying vendor of a delivery as nine optional text elements in the vendor
 * namespace: company name, postal address and one contact person. All fields are plain strings
 * with no parsing or format checks, so text that is read is kept verbatim, and any subset of the
 * elements may be absent. Simple XML reads and writes the annotated fields directly; the accessors
 * exist for application code.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmDeliveryVendorDataType")
@Order(attributes = {}, elements = { "Vendor", "VendorStreet", "VendorZIP", "VendorCity", "VendorSupplement",
		"VendorContactSurname", "VendorContactFirstname", "VendorContactPhone", "VendorContactEmail" })
public class DmDeliveryVendorDataType {
	// Optional, like every field here: an absent element reads as null, and null fields are
	// omitted when writing.
	@Element(name = "Vendor", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendor;
	@Element(name = "VendorStreet", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorStreet;
	// Held as a String, so postal codes keep leading zeros: "01234" stays "01234", where a numeric
	// type would turn it into 1234.
	@Element(name = "VendorZIP", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorZIP;
	@Element(name = "VendorCity", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorCity;
	// Extra address text, written after the city and before the contact name, following the @Order
	// list.
	@Element(name = "VendorSupplement", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorSupplement;
	@Element(name = "VendorContactSurname", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorContactSurname;
	@Element(name = "VendorContactFirstname", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorContactFirstname;
	// Text, not a number, so a leading + or embedded spaces are kept exactly as given.
	@Element(name = "VendorContactPhone", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorContactPhone;
	// No email format check takes place; any string is accepted and written back unchanged.
	@Element(name = "VendorContactEmail", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String vendorContactEmail;

	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * @param vendor
	 *            the vendor to set
	 */
	public void setVendor(final String vendor) {
		// Plain assignment with no validation; null is allowed and drops the element from the next
		// write.
		this.vendor = vendor;
	}

	/**
	 * @return the vendorStreet
	 */
	public String getVendorStreet() {
		return vendorStreet;
	}

	/**
	 * @param vendorStreet
	 *            the vendorStreet to set
	 */
	public void setVendorStreet(final String vendorStreet) {
		this.vendorStreet = vendorStreet;
	}

	/**
	 * @return the vendorZIP
	 */
	public String getVendorZIP() {
		return vendorZIP;
	}

	/**
	 * @param vendorZIP
	 *            the vendorZIP to set
	 */
	public void setVendorZIP(final String vendorZIP) {
		this.vendorZIP = vendorZIP;
	}

	/**
	 * @return the vendorCity
	 */
	public String getVendorCity() {
		return vendorCity;
	}

	/**
	 * @param vendorCity
	 *            the vendorCity to set
	 */
	public void setVendorCity(final String vendorCity) {
		this.vendorCity = vendorCity;
	}

	/**
	 * @return the vendorSupplement
	 */
	public String getVendorSupplement() {
		return vendorSupplement;
	}

	/**
	 * @param vendorSupplement
	 *            the vendorSupplement to set
	 */
	public void setVendorSupplement(final String vendorSupplement) {
		this.vendorSupplement = vendorSupplement;
	}

	/**
	 * @return the vendorContactSurname
	 */
	public String getVendorContactSurname() {
		return vendorContactSurname;
	}

	/**
	 * @param vendorContactSurname
	 *            the vendorContactSurname to set
	 */
	public void setVendorContactSurname(final String vendorContactSurname) {
		this.vendorContactSurname = vendorContactSurname;
	}

	/**
	 * @return the vendorContactFirstname
	 */
	public String getVendorContactFirstname() {
		return vendorContactFirstname;
	}

	/**
	 * @param vendorContactFirstname
	 *            the vendorContactFirstname to set
	 */
	public void setVendorContactFirstname(final String vendorContactFirstname) {
		this.vendorContactFirstname = vendorContactFirstname;
	}

	/**
	 * @return the vendorContactPhone
	 */
	public String getVendorContactPhone() {
		return vendorContactPhone;
	}

	/**
	 * @param vendorContactPhone
	 *            the vendorContactPhone to set
	 */
	public void setVendorContactPhone(final String vendorContactPhone) {
		this.vendorContactPhone = vendorContactPhone;
	}

	/**
	 * @return the vendorContactEmail
	 */
	public String getVendorContactEmail() {
		return vendorContactEmail;
	}

	/**
	 * @param vendorContactEmail
	 *            the vendorContactEmail to set
	 */
	public void setVendorContactEmail(final String vendorContactEmail) {
		// Same as the other setters: no check on assignment, and null omits the element when the
		// object is next serialized.
		this.vendorContactEmail = vendorContactEmail;
	}

}
