package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written as CustomerProductNumber, CustomerProductName, CustomerProductDescription,
 * which is the reverse of the field order. All three are optional plain strings and are null when
 * the element is absent.
 */
@Root(name = "DmCustomerDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"CustomerProductNumber", "CustomerProductName", "CustomerProductDescription"})
public class DmCustomerDataType {

    @Element(name = "CustomerProductDescription", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerProductDescription;

    @Element(name = "CustomerProductName", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerProductName;

    // The product number is held as text, so leading zeros and non-digit characters come through a
    // read and write unchanged.
    @Element(name = "CustomerProductNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String customerProductNumber;

    /**
     * Gets the value of the customerProductDescription property.
     *
     * @return possible object is {@link String }
     */
    public String getCustomerProductDescription() {
        return customerProductDescription;
    }

    /**
     * Gets the value of the customerProductName property.
     *
     * @return possible object is {@link String }
     */
    public String getCustomerProductName() {
        return customerProductName;
    }

    /**
     * Gets the value of the customerProductNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getCustomerProductNumber() {
        return customerProductNumber;
    }

    /**
     * Sets the value of the customerProductDescription property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCustomerProductDescription(String value) {
        this.customerProductDescription = value;
    }

    /**
     * Sets the value of the customerProductName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCustomerProductName(String value) {
        this.customerProductName = value;
    }

    /**
     * Sets the value of the customerProductNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCustomerProductNumber(String value) {
        this.customerProductNumber = value;
    }

}
