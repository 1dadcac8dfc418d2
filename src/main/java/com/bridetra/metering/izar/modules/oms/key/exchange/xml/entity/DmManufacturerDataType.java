/*
 * Holds manufacturer and product identification for a device as nine text values, which the Simple
 * XML library maps to elements of one vendor namespace. Simple reads and writes instances by
 * setting and reading the private fields directly, so the getters and setters are used only by
 * application code. Only the Manufacturer element is required; the other eight may be absent and
 * then stay null.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(
   elements = {
      "Manufacturer",
      "ManufacturerCity",
      "ManufacturerProductNumber",
      "ManufacturerProductName",
      "ManufacturerProductDescription",
      "ManufacturerShippingBoxNumber",
      "ManufacturerPalletNumber",
      "BridetraProductNumber",
      "BridetraProductName"
   }
)
@Root(name = "DmManufacturerDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmManufacturerDataType {

    // Each field repeats the class namespace so that its element is written in that namespace
    // rather than in no namespace.
    @Element(name = "BridetraProductName", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String bridetraProductName;

    @Element(name = "BridetraProductNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String bridetraProductNumber;

    // The one required element here: Simple fails to read a document that lacks it and fails to
    // write an instance whose value is null.
    @Element(name = "Manufacturer", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturer;

    @Element(name = "ManufacturerCity", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerCity;

    // Optional fields such as this one stay null when the element is missing, and Simple skips a
    // null optional field on write instead of writing an empty element.
    @Element(name = "ManufacturerPalletNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerPalletNumber;

    @Element(name = "ManufacturerProductDescription", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerProductDescription;

    @Element(name = "ManufacturerProductName", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerProductName;

    @Element(name = "ManufacturerProductNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerProductNumber;

    @Element(name = "ManufacturerShippingBoxNumber", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String manufacturerShippingBoxNumber;

    public String getBridetraProductName() {
        return bridetraProductName;
    }

    public String getBridetraProductNumber() {
        return bridetraProductNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerCity() {
        return manufacturerCity;
    }

    public String getManufacturerPalletNumber() {
        return manufacturerPalletNumber;
    }

    public String getManufacturerProductDescription() {
        return manufacturerProductDescription;
    }

    public String getManufacturerProductName() {
        return manufacturerProductName;
    }

    public String getManufacturerProductNumber() {
        return manufacturerProductNumber;
    }

    public String getManufacturerShippingBoxNumber() {
        return manufacturerShippingBoxNumber;
    }

    public void setBridetraProductName(String bridetraProductName) {
        this.bridetraProductName = bridetraProductName;
    }

    public void setBridetraProductNumber(String bridetraProductNumber) {
        this.bridetraProductNumber = bridetraProductNumber;
    }

    // Passing null here makes the instance unwritable until a value is set again, because the
    // Manufacturer element is required.
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerCity(String manufacturerCity) {
        this.manufacturerCity = manufacturerCity;
    }

    public void setManufacturerPalletNumber(String manufacturerPalletNumber) {
        this.manufacturerPalletNumber = manufacturerPalletNumber;
    }

    public void setManufacturerProductDescription(String manufacturerProductDescription) {
        this.manufacturerProductDescription = manufacturerProductDescription;
    }

    public void setManufacturerProductName(String manufacturerProductName) {
        this.manufacturerProductName = manufacturerProductName;
    }

    public void setManufacturerProductNumber(String manufacturerProductNumber) {
        this.manufacturerProductNumber = manufacturerProductNumber;
    }

    public void setManufacturerShippingBoxNumber(String manufacturerShippingBoxNumber) {
        this.manufacturerShippingBoxNumber = manufacturerShippingBoxNumber;
    }

}
