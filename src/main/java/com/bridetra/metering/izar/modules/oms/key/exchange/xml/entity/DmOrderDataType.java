/*
 * Holds an order's number, date and optional remark for Simple to map to elements of the vendor
 * namespace. The number and date are required for both reading and writing.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(
   elements = {
      "OrderNumber",
      "OrderDate",
      "OrderRemark"
   }
)
@Root(name = "DmOrderDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
public class DmOrderDataType {

    // The date is kept as raw text; no format is parsed or checked.
    @Element(name = "OrderDate", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String orderDate;

    // A boxed Integer, so an unset number is null, which makes writing fail. Element text that is
    // not a whole number within int range makes reading fail.
    @Element(name = "OrderNumber", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private Integer orderNumber;

    @Element(name = "OrderRemark", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String orderRemark;

    public String getOrderDate() {
        return orderDate;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

}
