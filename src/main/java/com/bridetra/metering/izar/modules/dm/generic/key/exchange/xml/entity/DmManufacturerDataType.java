/*
 * Holds a device's manufacturer and product identification for Simple XML serialization. Only
 * Manufacturer is required; the other eight elements are optional and stay null when absent from
 * the input. The order annotation writes Manufacturer and ManufacturerCity first, then the
 * manufacturer's product number, name and description, then the shipping box and pallet numbers,
 * and last the two vendor product fields, even though those two are declared first in the class.
 * Accessors are plain field reads and writes with no validation, so every value, including the
 * numbers, remains a string exactly as read.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * The serializer creates instances through the implicit no-argument constructor before filling the
 * fields, so adding a constructor with parameters would also need an explicit no-argument one.
 */
@Root(name = "DmManufacturerDataType")
@org.simpleframework.xml.Order(attributes = { }, elements = { "Manufacturer", "ManufacturerCity",
        "ManufacturerProductNumber", "ManufacturerProductName", "ManufacturerProductDescription",
        "ManufacturerShippingBoxNumber", "ManufacturerPalletNumber", "BridetraProductNumber", "BridetraProductName" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmManufacturerDataType {
	
	// Declared first but written last of all, after BridetraProductNumber, according to the order
	// list.
	@Element(name = "BridetraProductName", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String bridetraProductName;
	
	// The vendor product number is written just before the vendor product name, as the
	// second-to-last element.
	@Element(name = "BridetraProductNumber", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String bridetraProductNumber;
	
	// The only required element of this type: reading XML without it fails, and writing an
	// instance whose value is null fails as well.
	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturer;
	
	@Element(name = "ManufacturerCity", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerCity;
	
	// Pallet, shipping box and product numbers are kept as text, so leading zeros or letters in
	// them survive unchanged.
	@Element(name = "ManufacturerPalletNumber", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerPalletNumber;
	
	// Free-text description; this class does not limit its length.
	@Element(name = "ManufacturerProductDescription", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerProductDescription;
	
	@Element(name = "ManufacturerProductName", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerProductName;
	
	@Element(name = "ManufacturerProductNumber", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerProductNumber;
	
	// Written after the product description and before the pallet number.
	@Element(name = "ManufacturerShippingBoxNumber", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String manufacturerShippingBoxNumber;
	
	/**
	 * @return
	 *     vendor product name
	 */
	public String getBridetraProductName() {
		return bridetraProductName;
	}
	
	/**
	 * @return
	 *     vendor product number
	 */
	public String getBridetraProductNumber() {
		return bridetraProductNumber;
	}
	
	/**
	 * @return
	 *     manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}
	
	/**
	 * @return
	 *     manufacturer city
	 */
	public String getManufacturerCity() {
		return manufacturerCity;
	}
	
	/**
	 * @return
	 *     pallet number
	 */
	public String getManufacturerPalletNumber() {
		return manufacturerPalletNumber;
	}
	
	/**
	 * @return
	 *     product description
	 */
	public String getManufacturerProductDescription() {
		return manufacturerProductDescription;
	}
	
	/**
	 * @return
	 *     product name
	 */
	public String getManufacturerProductName() {
		return manufacturerProductName;
	}
	
	/**
	 * @return
	 *     product number
	 */
	public String getManufacturerProductNumber() {
		return manufacturerProductNumber;
	}
	
	/**
	 * @return
	 *     shipping box number
	 */
	public String getManufacturerShippingBoxNumber() {
		return manufacturerShippingBoxNumber;
	}
	
	/**
	 * @param bridetraProductName
	 *     vendor product name
	 */
	public void setBridetraProductName(String bridetraProductName) {
		this.bridetraProductName = bridetraProductName;
	}
	
	/**
	 * @param bridetraProductNumber
	 *     vendor product number
	 */
	public void setBridetraProductNumber(String bridetraProductNumber) {
		this.bridetraProductNumber = bridetraProductNumber;
	}
	
	/**
	 * @param manufacturer
	 *     manufacturer
	 */
	public void setManufacturer(String manufacturer) {
		// No check for null or empty here; a missing manufacturer only surfaces when the object is
		// serialized.
		this.manufacturer = manufacturer;
	}
	
	/**
	 * @param manufacturerCity
	 *     manufacturer city
	 */
	public void setManufacturerCity(String manufacturerCity) {
		this.manufacturerCity = manufacturerCity;
	}
	
	/**
	 * @param manufacturerPalletNumber
	 *     pallet number
	 */
	public void setManufacturerPalletNumber(String manufacturerPalletNumber) {
		this.manufacturerPalletNumber = manufacturerPalletNumber;
	}
	
	/**
	 * @param manufacturerProductDescription
	 *     product description
	 */
	public void setManufacturerProductDescription(String manufacturerProductDescription) {
		this.manufacturerProductDescription = manufacturerProductDescription;
	}
	
	/**
	 * @param manufacturerProductName
	 *     product name
	 */
	public void setManufacturerProductName(String manufacturerProductName) {
		this.manufacturerProductName = manufacturerProductName;
	}
	
	/**
	 * @param manufacturerProductNumber
	 *     product number
	 */
	public void setManufacturerProductNumber(String manufacturerProductNumber) {
		this.manufacturerProductNumber = manufacturerProductNumber;
	}
	
	/**
	 * @param manufacturerShippingBoxNumber
	 *     shipping box number
	 */
	public void setManufacturerShippingBoxNumber(String manufacturerShippingBoxNumber) {
		this.manufacturerShippingBoxNumber = manufacturerShippingBoxNumber;
	}

}
