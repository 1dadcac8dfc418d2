/*
 * Holds the customer and contact details attached to an order, serialized with Simple XML.
 * Customer is the only required element; the nine address and contact elements are optional and
 * stay null when absent. The order list writes the customer name, then street, ZIP, city, country
 * and address supplement, then contact surname, first name, phone and email, whatever the
 * alphabetical field declarations. All values are plain strings stored as given, with no format
 * checks on ZIP code, phone number or email address.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmOrderCustomerDataType")
@org.simpleframework.xml.Order(attributes = { }, elements = { "Customer", "CustomerStreet", "CustomerZIP",
        "CustomerCity", "CustomerCountry", "CustomerSupplement", "CustomerContactSurname", "CustomerContactFirstname",
        "CustomerContactPhone", "CustomerContactEmail" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmOrderCustomerDataType {
	
	// Required: reading XML without this element fails, and writing an instance whose value is
	// null fails too.
	@Element(name = "Customer", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customer;
	
	@Element(name = "CustomerCity", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerCity;
	
	// Email is written last, and its syntax is not validated, so any text, including an empty
	// string, is accepted.
	@Element(name = "CustomerContactEmail", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerContactEmail;
	
	// In the output, surname is written before first name.
	@Element(name = "CustomerContactFirstname", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerContactFirstname;
	
	// The phone number is kept as entered, with any spaces, plus sign or separators intact.
	@Element(name = "CustomerContactPhone", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerContactPhone;
	
	@Element(name = "CustomerContactSurname", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerContactSurname;
	
	@Element(name = "CustomerCountry", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerCountry;
	
	@Element(name = "CustomerStreet", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerStreet;
	
	// The supplement follows the country and closes the address block before the contact fields.
	@Element(name = "CustomerSupplement", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerSupplement;
	
	// ZIP is text rather than a number, so leading zeros and letters in postal codes are
	// preserved.
	@Element(name = "CustomerZIP", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String customerZIP;
	
	/**
	 * @return
	 *     customer
	 */
	public String getCustomer() {
		return customer;
	}
	
	/**
	 * @return
	 *     customer city
	 */
	public String getCustomerCity() {
		return customerCity;
	}
	
	/**
	 * @return
	 *     customer contact email
	 */
	public String getCustomerContactEmail() {
		return customerContactEmail;
	}
	
	/**
	 * @return
	 *     customer contact first name
	 */
	public String getCustomerContactFirstname() {
		return customerContactFirstname;
	}
	
	/**
	 * @return
	 *     customer contact phone number
	 */
	public String getCustomerContactPhone() {
		return customerContactPhone;
	}
	
	/**
	 * @return
	 *     customer contact surname
	 */
	public String getCustomerContactSurname() {
		return customerContactSurname;
	}
	
	/**
	 * @return
	 *     customer country
	 */
	public String getCustomerCountry() {
		return customerCountry;
	}
	
	/**
	 * @return
	 *     customer street
	 */
	public String getCustomerStreet() {
		return customerStreet;
	}
	
	/**
	 * @return
	 *     customer address supplement
	 */
	public String getCustomerSupplement() {
		return customerSupplement;
	}
	
	/**
	 * @return
	 *     customer ZIP
	 */
	public String getCustomerZIP() {
		return customerZIP;
	}
	
	/**
	 * @param customer
	 *     customer
	 */
	public void setCustomer(String customer) {
		// No null or empty check; a missing customer is only detected when the object is
		// serialized.
		this.customer = customer;
	}
	
	/**
	 * @param customerCity
	 *     customer city
	 */
	public void setCustomerCity(String customerCity) {
		this.customerCity = customerCity;
	}
	
	/**
	 * @param customerContactEmail
	 *     customer contact email
	 */
	public void setCustomerContactEmail(String customerContactEmail) {
		this.customerContactEmail = customerContactEmail;
	}
	
	/**
	 * @param customerContactFirstname
	 *     customer contact first name
	 */
	public void setCustomerContactFirstname(String customerContactFirstname) {
		this.customerContactFirstname = customerContactFirstname;
	}
	
	/**
	 * @param customerContactPhone
	 *     customer contact phone number
	 */
	public void setCustomerContactPhone(String customerContactPhone) {
		this.customerContactPhone = customerContactPhone;
	}
	
	/**
	 * @param customerContactSurname
	 *     customer contact surname
	 */
	public void setCustomerContactSurname(String customerContactSurname) {
		this.customerContactSurname = customerContactSurname;
	}
	
	/**
	 * @param customerCountry
	 *     customer country
	 */
	public void setCustomerCountry(String customerCountry) {
		this.customerCountry = customerCountry;
	}
	
	/**
	 * @param customerStreet
	 *     customer street
	 */
	public void setCustomerStreet(String customerStreet) {
		this.customerStreet = customerStreet;
	}
	
	/**
	 * @param customerSupplement
	 *     customer address supplement
	 */
	public void setCustomerSupplement(String customerSupplement) {
		this.customerSupplement = customerSupplement;
	}
	
	/**
	 * @param customerZIP
	 *     customer ZIP
	 */
	public void setCustomerZIP(String customerZIP) {
		// Stored unchanged; no country-specific postal code rules are applied.
		this.customerZIP = customerZIP;
	}

}
