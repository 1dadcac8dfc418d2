/*
 * Groups the order, customer and delivery blocks of one commercial record under a required CDIndex
 * attribute. Each block is its own annotated type, which Simple XML serializes recursively. Every
 * child element is optional, so a record may carry any subset of the four blocks, including none.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmCommercialDataType")
@Order(attributes = { "CDIndex" }, elements = { "OrderData", "OrderCustomerData", "DeliveryData", "DeliveryVendorData" })
public class DmCommercialDataType {
	@Element(name = "OrderData", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private DmOrderDataType orderData;
	@Element(name = "OrderCustomerData", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private DmOrderCustomerDataType orderCustomerData;
	// Inside this record the nested object is named DeliveryData by this annotation. The
	// DmDeliveryDataType name on that class's @Root is not used here.
	@Element(name = "DeliveryData", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private DmDeliveryDataType deliveryData;
	@Element(name = "DeliveryVendorData", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private DmDeliveryVendorDataType deliveryVendorData;
	// Required and numeric: a missing or null value fails reading or writing, and text such as "7"
	// reads as 7L.
	@Attribute(name = "CDIndex", required = true)
	private Long cdIndex;

	/**
	 * @return the orderData
	 */
	public DmOrderDataType getOrderData() {
		return orderData;
	}

	/**
	 * @param orderData
	 *            the orderData to set
	 */
	public void setOrderData(final DmOrderDataType orderData) {
		this.orderData = orderData;
	}

	/**
	 * @return the orderCustomerData
	 */
	public DmOrderCustomerDataType getOrderCustomerData() {
		return orderCustomerData;
	}

	/**
	 * @param orderCustomerData
	 *            the orderCustomerData to set
	 */
	public void setOrderCustomerData(final DmOrderCustomerDataType orderCustomerData) {
		this.orderCustomerData = orderCustomerData;
	}

	/**
	 * @return the deliveryData
	 */
	public DmDeliveryDataType getDeliveryData() {
		return deliveryData;
	}

	/**
	 * @param deliveryData
	 *            the deliveryData to set
	 */
	public void setDeliveryData(final DmDeliveryDataType deliveryData) {
		this.deliveryData = deliveryData;
	}

	/**
	 * @return the deliveryVendorData
	 */
	public DmDeliveryVendorDataType getDeliveryVendorData() {
		return deliveryVendorData;
	}

	/**
	 * @param deliveryVendorData
	 *            the deliveryVendorData to set
	 */
	public void setDeliveryVendorData(final DmDeliveryVendorDataType deliveryVendorData) {
		this.deliveryVendorData = deliveryVendorData;
	}

	/**
	 * @return the cdIndex
	 */
	public Long getCdIndex() {
		return cdIndex;
	}

	/**
	 * @param cdIndex
	 *            the cdIndex to set
	 */
	public void setCdIndex(final Long cdIndex) {
		this.cdIndex = cdIndex;
	}

}
