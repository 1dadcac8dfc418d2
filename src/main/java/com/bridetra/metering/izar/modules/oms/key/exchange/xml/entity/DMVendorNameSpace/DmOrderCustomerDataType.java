/*
 * Holds the ordering customer's name together with optional address and contact details, for
 * Simple XML mapping in the vendor namespace. Only the customer element is required; the other
 * eight are optional strings, read and written unchanged. Simple fills the annotated fields
 * directly, and the getters and setters give application code plain access to them without any
 * validation or formatting.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmOrderCustomerDataType")
public class DmOrderCustomerDataType
  {
    /**
     * Required: a document lacking Customer cannot be read into this class, and writing with a
     * null customer fails.
     */
    @Element(name = "Customer", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customer;
    /**
     * The address and contact fields below are optional; each is null when its element is absent
     * and is omitted on write when null.
     */
    @Element(name = "CustomerCity", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerCity;
    /**
     * Email and phone are stored as given; no syntax or format check is made.
     */
    @Element(name = "CustomerContactEmail", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactEmail;
    /**
     * First name and surname are separate elements; nothing here joins or splits them.
     */
    @Element(name = "CustomerContactFirstname", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactFirstname;
    @Element(name = "CustomerContactPhone", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactPhone;
    @Element(name = "CustomerContactSurname", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerContactSurname;
    @Element(name = "CustomerStreet", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerStreet;
    @Element(name = "CustomerSupplement", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerSupplement;
    /**
     * The postal code is text rather than a number, so codes with leading zeros or letters survive
     * a round trip unchanged.
     */
    @Element(name = "CustomerZIP", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String customerZIP;

    public String getCustomer()
      {
        return this.customer;
      }

    public void setCustomer(String value)
      {
        this.customer = value;
      }

    public String getCustomerStreet()
      {
        return this.customerStreet;
      }

    public void setCustomerStreet(String value)
      {
        this.customerStreet = value;
      }

    public String getCustomerZIP()
      {
        return this.customerZIP;
      }

    public void setCustomerZIP(String value)
      {
        this.customerZIP = value;
      }

    public String getCustomerCity()
      {
        return this.customerCity;
      }

    public void setCustomerCity(String value)
      {
        this.customerCity = value;
      }

    public String getCustomerSupplement()
      {
        return this.customerSupplement;
      }

    public void setCustomerSupplement(String value)
      {
        this.customerSupplement = value;
      }

    public String getCustomerContactSurname()
      {
        return this.customerContactSurname;
      }

    public void setCustomerContactSurname(String value)
      {
        this.customerContactSurname = value;
      }

    public String getCustomerContactFirstname()
      {
        return this.customerContactFirstname;
      }

    public void setCustomerContactFirstname(String value)
      {
        this.customerContactFirstname = value;
      }

    public String getCustomerContactPhone()
      {
        return this.customerContactPhone;
      }

    public void setCustomerContactPhone(String value)
      {
        this.customerContactPhone = value;
      }

    public String getCustomerContactEmail()
      {
        return this.customerContactEmail;
      }

    public void setCustomerContactEmail(String value)
      {
        // Like every setter here, this stores the value without checks; passing null removes the
        // element from the next write.
        this.customerContactEmail = value;
      }
  }
