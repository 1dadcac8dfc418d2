/*
 * Maps the DmOrderCustomerDataType XML element onto a plain object through Simple XML field
 * annotations, with getters and setters for program code. Customer is the only mandatory child.
 * The other eight are optional strings that stay null when absent and are left out of the output
 * when null. @Order fixes the element sequence, and every field carries the same namespace as the
 * root so the children are written in it.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmOrderCustomerDataType")
@Order(elements = {
        "Customer",
        "CustomerStreet",
        "CustomerZIP",
        "CustomerCity",
        "CustomerSupplement",
        "CustomerContactSurname",
        "CustomerContactFirstname",
        "CustomerContactPhone",
        "CustomerContactEmail"
})
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmOrderCustomerDataType {

    // Required: reading a DmOrderCustomerDataType without a Customer element fails, and writing
    // one whose customer is null fails as well, so set it before serializing.
    @Element(name = "Customer", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customer;

    @Element(name = "CustomerStreet", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerStreet;

    // Held as a String, so postal codes keep leading zeros and letters; for example "01234" stays
    // "01234" instead of becoming the number 1234.
    @Element(name = "CustomerZIP", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerZIP;

    @Element(name = "CustomerCity", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerCity;

    @Element(name = "CustomerSupplement", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerSupplement;

    @Element(name = "CustomerContactSurname", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactSurname;

    @Element(name = "CustomerContactFirstname", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactFirstname;

    // Phone and email are stored as given, and nothing here checks their format.
    @Element(name = "CustomerContactPhone", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactPhone;

    @Element(name = "CustomerContactEmail", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactEmail;

    // Returns the mandatory customer value. It is null only on an object built in code whose
    // setter was never called, since a read without the element fails.
    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getCustomerStreet() {
        return customerStreet;
    }

    public void setCustomerStreet(String customerStreet) {
        this.customerStreet = customerStreet;
    }

    public String getCustomerZIP() {
        return customerZIP;
    }

    public void setCustomerZIP(String customerZIP) {
        this.customerZIP = customerZIP;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    public String getCustomerSupplement() {
        return customerSupplement;
    }

    public void setCustomerSupplement(String customerSupplement) {
        this.customerSupplement = customerSupplement;
    }

    public String getCustomerContactSurname() {
        return customerContactSurname;
    }

    public void setCustomerContactSurname(String customerContactSurname) {
        this.customerContactSurname = customerContactSurname;
    }

    public String getCustomerContactFirstname() {
        return customerContactFirstname;
    }

    public void setCustomerContactFirstname(String customerContactFirstname) {
        this.customerContactFirstname = customerContactFirstname;
    }

    public String getCustomerContactPhone() {
        return customerContactPhone;
    }

    public void setCustomerContactPhone(String customerContactPhone) {
        this.customerContactPhone = customerContactPhone;
    }

    public String getCustomerContactEmail() {
        return customerContactEmail;
    }

    // Passing null here removes the email element from the next write.
    public void setCustomerContactEmail(String customerContactEmail) {
        this.customerContactEmail = customerContactEmail;
    }
}
