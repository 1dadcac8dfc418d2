/*
 * Holds the customer of an order, a postal address and a contact person as ten strings, which
 * Simple maps to elements of the vendor namespace. Only the Customer element is required, so
 * reading fails when it is missing and writing fails while it is null. The address and contact
 * values are optional and stay null when absent. All strings are kept as given, so postal codes,
 * phone numbers and mail addresses are not validated or normalized here.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The written order runs from the customer name through street, postal code, city, country and
 * supplement to the contact's surname, first name, phone and mail. The fields below are sorted
 * alphabetically, so this list alone sets the order and must be updated for any new field.
 */
@org.simpleframework.xml.Order(
   elements = {
      "Customer",
      "CustomerStreet",
      "CustomerZIP",
      "CustomerCity",
      "CustomerCountry",
      "CustomerSupplement",
      "CustomerContactSurname",
      "CustomerContactFirstname",
      "CustomerContactPhone",
      "CustomerContactEmail"
   }
)
@Root(name = "DmOrderCustomerDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmOrderCustomerDataType {

    // Required element; the other nine fields of this class are optional.
    @Element(name = "Customer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customer;

    @Element(name = "CustomerCity", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerCity;

    @Element(name = "CustomerContactEmail", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerContactEmail;

    @Element(name = "CustomerContactFirstname", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerContactFirstname;

    // The phone number is text, so a leading plus sign or leading zeros are kept as written.
    @Element(name = "CustomerContactPhone", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerContactPhone;

    // The surname comes before the first name in the written order, even though the first-name
    // field is declared earlier.
    @Element(name = "CustomerContactSurname", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerContactSurname;

    @Element(name = "CustomerCountry", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerCountry;

    @Element(name = "CustomerStreet", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerStreet;

    @Element(name = "CustomerSupplement", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerSupplement;

    // The element name is spelled CustomerZIP and must match the spelling in the order list
    // exactly.
    @Element(name = "CustomerZIP", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerZIP;

    public String getCustomer() {
        return customer;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerContactEmail() {
        return customerContactEmail;
    }

    public String getCustomerContactFirstname() {
        return customerContactFirstname;
    }

    public String getCustomerContactPhone() {
        return customerContactPhone;
    }

    public String getCustomerContactSurname() {
        return customerContactSurname;
    }

    public String getCustomerCountry() {
        return customerCountry;
    }

    public String getCustomerStreet() {
        return customerStreet;
    }

    public String getCustomerSupplement() {
        return customerSupplement;
    }

    public String getCustomerZIP() {
        return customerZIP;
    }

    // Setting null leaves the object unwritable until a value is set again, because the Customer
    // element is required.
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public void setCustomerContactEmail(String customerContactEmail) {
        this.customerContactEmail = customerContactEmail;
    }

    public void setCustomerContactFirstname(String customerContactFirstname) {
        this.customerContactFirstname = customerContactFirstname;
    }

    public void setCustomerContactPhone(String customerContactPhone) {
        this.customerContactPhone = customerContactPhone;
    }

    public void setCustomerContactSurname(String customerContactSurname) {
        this.customerContactSurname = customerContactSurname;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    public void setCustomerStreet(String customerStreet) {
        this.customerStreet = customerStreet;
    }

    public void setCustomerSupplement(String customerSupplement) {
        this.customerSupplement = customerSupplement;
    }

    public void setCustomerZIP(String customerZIP) {
        this.customerZIP = customerZIP;
    }

}
