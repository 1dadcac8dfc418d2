package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeliveryVendorDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"Vendor", "VendorStreet", "VendorZIP", "VendorCity", "VendorCountry", "VendorSupplement", "VendorContactSurname", "VendorContactFirstname", "VendorContactPhone", "VendorContactEmail"})
public class DmDeliveryVendorDataType {

    // Vendor is the first element written. Like the rest it is optional, so a block may be read
    // with every field null and callers must check each getter.
    @Element(name = "Vendor", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendor;

    @Element(name = "VendorCity", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorCity;

    // No syntax check is made on the e-mail address or on the phone number. Both pass through
    // exactly as they appear in the document.
    @Element(name = "VendorContactEmail", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorContactEmail;

    // Surname is written before first name, even though the fields are declared the other way
    // round.
    @Element(name = "VendorContactFirstname", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorContactFirstname;

    @Element(name = "VendorContactPhone", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorContactPhone;

    @Element(name = "VendorContactSurname", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorContactSurname;

    @Element(name = "VendorCountry", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorCountry;

    @Element(name = "VendorStreet", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorStreet;

    @Element(name = "VendorSupplement", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorSupplement;

    // ZIP is text, so leading zeros and letters are kept as given. Storing it as a number would
    // turn "01234" into 1234.
    @Element(name = "VendorZIP", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String vendorZIP;

    /**
     * Gets the value of the vendor property.
     *
     * @return possible object is {@link String }
     */
    public String getVendor() {
        return vendor;
    }

    /**
     * Gets the value of the vendorCity property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorCity() {
        return vendorCity;
    }

    /**
     * Gets the value of the vendorContactEmail property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorContactEmail() {
        return vendorContactEmail;
    }

    /**
     * Gets the value of the vendorContactFirstname property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorContactFirstname() {
        return vendorContactFirstname;
    }

    /**
     * Gets the value of the vendorContactPhone property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorContactPhone() {
        return vendorContactPhone;
    }

    /**
     * Gets the value of the vendorContactSurname property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorContactSurname() {
        return vendorContactSurname;
    }

    /**
     * Gets the value of the vendorCountry property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorCountry() {
        return vendorCountry;
    }

    /**
     * Gets the value of the vendorStreet property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorStreet() {
        return vendorStreet;
    }

    /**
     * Gets the value of the vendorSupplement property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorSupplement() {
        return vendorSupplement;
    }

    /**
     * Gets the value of the vendorZIP property.
     *
     * @return possible object is {@link String }
     */
    public String getVendorZIP() {
        return vendorZIP;
    }

    /**
     * Sets the value of the vendor property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendor(String value) {
        this.vendor = value;
    }

    /**
     * Sets the value of the vendorCity property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorCity(String value) {
        this.vendorCity = value;
    }

    /**
     * Sets the value of the vendorContactEmail property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorContactEmail(String value) {
        this.vendorContactEmail = value;
    }

    /**
     * Sets the value of the vendorContactFirstname property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorContactFirstname(String value) {
        this.vendorContactFirstname = value;
    }

    /**
     * Sets the value of the vendorContactPhone property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorContactPhone(String value) {
        this.vendorContactPhone = value;
    }

    /**
     * Sets the value of the vendorContactSurname property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorContactSurname(String value) {
        this.vendorContactSurname = value;
    }

    /**
     * Sets the value of the vendorCountry property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorCountry(String value) {
        this.vendorCountry = value;
    }

    /**
     * Sets the value of the vendorStreet property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorStreet(String value) {
        this.vendorStreet = value;
    }

    /**
     * Sets the value of the vendorSupplement property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorSupplement(String value) {
        this.vendorSupplement = value;
    }

    /**
     * Sets the value of the vendorZIP property.
     *
     * @param value allowed object is {@link String }
     */
    public void setVendorZIP(String value) {
        this.vendorZIP = value;
    }

}
