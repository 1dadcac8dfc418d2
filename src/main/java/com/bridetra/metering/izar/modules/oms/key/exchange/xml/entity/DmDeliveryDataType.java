package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * DeliveryNumber and DeliveryDate are required. A document lacking either fails to read, and
 * writing an instance with either still null fails too. Only DeliveryRemark may be left out.
 */
@Root(name = "DmDeliveryDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(attributes = {}, elements = {"DeliveryNumber", "DeliveryDate", "DeliveryRemark"})
public class DmDeliveryDataType {

    // The date stays text. No format is parsed or checked here, so any string passes through.
    @Element(name = "DeliveryDate", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deliveryDate;

    @Element(name = "DeliveryNumber", required = true)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deliveryNumber;

    @Element(name = "DeliveryRemark", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String deliveryRemark;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Gets the value of the deliveryNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    /**
     * Gets the value of the deliveryRemark property.
     *
     * @return possible object is {@link String }
     */
    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryDate(String value) {
        this.deliveryDate = value;
    }

    /**
     * Sets the value of the deliveryNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeliveryNumber(String value) {
        this.deliveryNumber = value;
    }

    /**
     * Sets the value of the deliveryRemark property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDeliveryRemark(String value) {
        this.deliveryRemark = value;
    }

}
