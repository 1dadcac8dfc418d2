/*
 * Identifies the manufacturer of a device and the product, box and pallet it shipped in, as seven
 * text elements in the vendor namespace. Only the manufacturer name is mandatory; the other six
 * may be missing on read and are left out on write when null. Simple XML fills and reads the
 * annotated fields directly, so the getters and setters are for application code.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmManufacturerDataType")
@Order(attributes = {}, elements = { "Manufacturer", "ManufacturerCity", "ManufacturerProductNumber",
		"ManufacturerProductName", "ManufacturerProductDescription", "ManufacturerShippingBoxNumber",
		"ManufacturerPalletNumber" })
public class DmManufacturerDataType {
	// Required: reading fails when the element is absent, and writing fails while this field is
	// null, so set it before handing the object to a serializer. DmMbusAddress also has an element
	// with this local name; the two do not clash, because each is matched only within its own
	// parent element.
	@Element(name = "Manufacturer", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturer;
	@Element(name = "ManufacturerCity", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerCity;
	// Text rather than a number, so leading zeros and letters in product numbers survive a round
	// trip.
	@Element(name = "ManufacturerProductNumber", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerProductNumber;
	@Element(name = "ManufacturerProductName", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerProductName;
	@Element(name = "ManufacturerProductDescription", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerProductDescription;
	// Also a String, so a box number read as "0042" is written back as "0042"; the pallet number
	// behaves the same way.
	@Element(name = "ManufacturerShippingBoxNumber", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerShippingBoxNumber;
	@Element(name = "ManufacturerPalletNumber", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String manufacturerPalletNumber;

	/**
	 * @return the manufacturer
	 */
	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @param manufacturer
	 *            the manufacturer to set
	 */
	public void setManufacturer(final String manufacturer) {
		// Accepts null without complaint; the required check happens only when the object is
		// serialized.
		this.manufacturer = manufacturer;
	}

	/**
	 * @return the manufacturerCity
	 */
	public String getManufacturerCity() {
		return manufacturerCity;
	}

	/**
	 * @param manufacturerCity
	 *            the manufacturerCity to set
	 */
	public void setManufacturerCity(final String manufacturerCity) {
		this.manufacturerCity = manufacturerCity;
	}

	/**
	 * @return the manufacturerProductNumber
	 */
	public String getManufacturerProductNumber() {
		return manufacturerProductNumber;
	}

	/**
	 * @param manufacturerProductNumber
	 *            the manufacturerProductNumber to set
	 */
	public void setManufacturerProductNumber(final String manufacturerProductNumber) {
		this.manufacturerProductNumber = manufacturerProductNumber;
	}

	/**
	 * @return the manufacturerProductName
	 */
	public String getManufacturerProductName() {
		return manufacturerProductName;
	}

	/**
	 * @param manufacturerProductName
	 *            the manufacturerProductName to set
	 */
	public void setManufacturerProductName(final String manufacturerProductName) {
		this.manufacturerProductName = manufacturerProductName;
	}

	/**
	 * @return the manufacturerProductDescription
	 */
	public String getManufacturerProductDescription() {
		return manufacturerProductDescription;
	}

	/**
	 * @param manufacturerProductDescription
	 *            the manufacturerProductDescription to set
	 */
	public void setManufacturerProductDescription(final String manufacturerProductDescription) {
		this.manufacturerProductDescription = manufacturerProductDescription;
	}

	/**
	 * @return the manufacturerShippingBoxNumber
	 */
	public String getManufacturerShippingBoxNumber() {
		return manufacturerShippingBoxNumber;
	}

	/**
	 * @param manufacturerShippingBoxNumber
	 *            the manufacturerShippingBoxNumber to set
	 */
	public void setManufacturerShippingBoxNumber(final String manufacturerShippingBoxNumber) {
		this.manufacturerShippingBoxNumber = manufacturerShippingBoxNumber;
	}

	/**
	 * @return the manufacturerPalletNumber
	 */
	public String getManufacturerPalletNumber() {
		return manufacturerPalletNumber;
	}

	/**
	 * @param manufacturerPalletNumber
	 *            the manufacturerPalletNumber to set
	 */
	public void setManufacturerPalletNumber(final String manufacturerPalletNumber) {
		// Plain assignment; null here simply omits the pallet element on the next write.
		this.manufacturerPalletNumber = manufacturerPalletNumber;
	}

}
