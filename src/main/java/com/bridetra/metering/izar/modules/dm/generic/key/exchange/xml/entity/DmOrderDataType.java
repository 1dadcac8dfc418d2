/*
 * Carries an order's number, date and optional remark as a Simple XML element, written in that
 * sequence. Number and date are required; the remark may be missing and then stays null.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmOrderDataType")
@org.simpleframework.xml.Order(attributes = { }, elements = { "OrderNumber", "OrderDate", "OrderRemark" })
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmOrderDataType {
	
	// Kept as raw text; no date format is parsed or checked.
	@Element(name = "OrderDate", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String orderDate;
	
	// The only non-string field: on read the element text is converted to an Integer, so text that
	// is not a whole number within int range fails deserialization.
	@Element(name = "OrderNumber", required = true)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private Integer orderNumber;
	
	@Element(name = "OrderRemark", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
	private String orderRemark;
	
	/**
	 * @return
	 *     order date
	 */
	public String getOrderDate() {
		return orderDate;
	}
	
	/**
	 * @return
	 *     order number
	 */
	public Integer getOrderNumber() {
		return orderNumber;
	}
	
	/**
	 * @return
	 *     order remark
	 */
	public String getOrderRemark() {
		return orderRemark;
	}
	
	/**
	 * @param orderDate
	 *     order date
	 */
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	
	/**
	 * @param orderNumber
	 *     order number
	 */
	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}
	
	/**
	 * @param orderRemark
	 *     order remark
	 */
	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

}
