/*
 * Carries the customer's own product number, name and description as three optional text elements
 * of the vendor namespace, with no attributes.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmCustomerDataType")
@Order(attributes = {}, elements = { "CustomerProductNumber", "CustomerProductName", "CustomerProductDescription" })
public class DmCustomerDataType {
	// Optional: a missing element reads as null, and a null value is omitted on write. An object
	// with all three fields null therefore writes a bare element with no children.
	@Element(name = "CustomerProductNumber", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String customerProductNumber;
	@Element(name = "CustomerProductName", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String customerProductName;
	@Element(name = "CustomerProductDescription", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String customerProductDescription;

	/**
	 * @return the customerProductNumber
	 */
	public String get0020CustomerProductNumber0020() {
		// Simple XML reads and writes the annotated field directly, so these accessor names do not
		// affect the XML; element names come only from @Element.
		return customerProductNumber;
	}

	/**
	 * @param customerProductNumber
	 *            the customerProductNumber to set
	 */
	public void set0020CustomerProductNumber0020(final String customerProductNumber) {
		this.customerProductNumber = customerProductNumber;
	}

	/**
	 * @return the customerProductName
	 */
	public String get0020CustomerProductName0020() {
		return customerProductName;
	}

	/**
	 * @param customerProductName
	 *            the customerProductName to set
	 */
	public void set0020CustomerProductName0020(final String customerProductName) {
		this.customerProductName = customerProductName;
	}

	/**
	 * @return the customerProductDescription
	 */
	public String get0020CustomerProductDescription0020() {
		return customerProductDescription;
	}

	/**
	 * @param customerDescription
	 *            the customerProductDescription to set
	 */
	public void set0020CustomerProductDescription0020(final String customerDescription) {
		// No this. qualifier is needed, because the parameter is named customerDescription and so
		// does not shadow the field.
		customerProductDescription = customerDescription;
	}

}
