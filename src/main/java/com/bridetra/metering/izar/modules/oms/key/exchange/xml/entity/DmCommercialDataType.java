package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCommercialDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {"CDIndex"}, elements = {"OrderData", "OrderCustomerData", "DeliveryData", "DeliveryVendorData"})
public class DmCommercialDataType {

    // CDIndex is the only required member, and reading fails when the attribute is missing. It has
    // no @Namespace of its own, unlike the child elements. BigInteger accepts an integer of any
    // length, but non-integer text fails the read.
    @Attribute(name = "CDIndex", required = true)
    private BigInteger cdIndex;

    // All four child blocks are optional and stay null when absent, so every getter in this class
    // except getCdIndex can return null.
    @Element(name = "DeliveryData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmDeliveryDataType deliveryData;

    @Element(name = "DeliveryVendorData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmDeliveryVendorDataType deliveryVendorData;

    @Element(name = "OrderCustomerData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmOrderCustomerDataType orderCustomerData;

    @Element(name = "OrderData", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private DmOrderDataType orderData;

    /**
     * Gets the value of the cdIndex property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getCdIndex() {
        return cdIndex;
    }

    /**
     * Gets the value of the deliveryData property.
     *
     * @return possible object is {@link DmDeliveryDataType }
     */
    public DmDeliveryDataType getDeliveryData() {
        return deliveryData;
    }

    /**
     * Gets the value of the deliveryVendorData property.
     *
     * @return possible object is {@link DmDeliveryVendorDataType }
     */
    public DmDeliveryVendorDataType getDeliveryVendorData() {
        return deliveryVendorData;
    }

    /**
     * Gets the value of the orderCustomerData property.
     *
     * @return possible object is {@link DmOrderCustomerDataType }
     */
    public DmOrderCustomerDataType getOrderCustomerData() {
        return orderCustomerData;
    }

    /**
     * Gets the value of the orderData property.
     *
     * @return possible object is {@link DmOrderDataType }
     */
    public DmOrderDataType getOrderData() {
        return orderData;
    }

    /**
     * Sets the value of the cdIndex property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setCdIndex(BigInteger value) {
        this.cdIndex = value;
    }

    /**
     * Sets the value of the deliveryData property.
     *
     * @param value allowed object is {@link DmDeliveryDataType }
     */
    public void setDeliveryData(DmDeliveryDataType value) {
        this.deliveryData = value;
    }

    /**
     * Sets the value of the deliveryVendorData property.
     *
     * @param value allowed object is {@link DmDeliveryVendorDataType }
     */
    public void setDeliveryVendorData(DmDeliveryVendorDataType value) {
        this.deliveryVendorData = value;
    }

    /**
     * Sets the value of the orderCustomerData property.
     *
     * @param value allowed object is {@link DmOrderCustomerDataType }
     */
    public void setOrderCustomerData(DmOrderCustomerDataType value) {
        this.orderCustomerData = value;
    }

    /**
     * Sets the value of the orderData property.
     *
     * @param value allowed object is {@link DmOrderDataType }
     */
    public void setOrderData(DmOrderDataType value) {
        this.orderData = value;
    }

}
