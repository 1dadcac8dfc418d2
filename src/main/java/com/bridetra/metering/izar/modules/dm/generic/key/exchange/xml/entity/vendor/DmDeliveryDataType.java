/*
 * Holds the delivery number, date and remark of a commercial record; the number and date are
 * mandatory and the remark is optional.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmDeliveryDataType")
@Order(attributes = {}, elements = { "DeliveryNumber", "DeliveryDate", "DeliveryRemark" })
public class DmDeliveryDataType {
	// Required: a document whose delivery block lacks this element fails to read, and writing
	// fails while the field is null. Set both number and date before serializing.
	@Element(name = "DeliveryNumber", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deliveryNumber;
	// Stored as plain text with no date parsing, so any string passes as long as the element is
	// present.
	@Element(name = "DeliveryDate", required = true)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deliveryDate;
	@Element(name = "DeliveryRemark", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String deliveryRemark;

	/**
	 * @return the deliveryNumber
	 */
	public String getDeliveryNumber() {
		return deliveryNumber;
	}

	/**
	 * @param deliveryNumber
	 *            the deliveryNumber to set
	 */
	public void setDeliveryNumber(final String deliveryNumber) {
		this.deliveryNumber = deliveryNumber;
	}

	/**
	 * @return the deliveryDate
	 */
	public String getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate
	 *            the deliveryDate to set
	 */
	public void setDeliveryDate(final String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return the deliveryRemark
	 */
	public String getDeliveryRemark() {
		return deliveryRemark;
	}

	/**
	 * @param deliveryRemark
	 *            the deliveryRemark to set
	 */
	public void setDeliveryRemark(final String deliveryRemark) {
		this.deliveryRemark = deliveryRemark;
	}

}
