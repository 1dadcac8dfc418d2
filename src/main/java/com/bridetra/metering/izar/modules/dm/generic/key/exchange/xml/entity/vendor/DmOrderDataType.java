/*
 * Maps the DmOrderDataType XML element, which holds a mandatory order number and date plus an
 * optional remark, for reading and writing through Simple XML field annotations.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmOrderDataType")
@Order(elements = {
        "OrderNumber",
        "OrderDate",
        "OrderRemark"
})
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmOrderDataType {

    // Typed Integer, so the element text is parsed on read: "42" becomes 42, while text such as
    // "42a" or a value beyond the int range fails the read.
    @Element(name = "OrderNumber", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private Integer orderNumber;

    // Required but kept as raw text, so any date format is accepted and none is checked.
    @Element(name = "OrderDate", required = true)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String orderDate;

    @Element(name = "OrderRemark", required = false)
    @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
    private String orderRemark;

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }
}
