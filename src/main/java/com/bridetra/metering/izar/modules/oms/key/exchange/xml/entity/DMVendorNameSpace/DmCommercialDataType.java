/*
 * Groups the commercial data for one entry: order, customer, delivery and vendor-delivery details,
 * each an optional child element, identified by a mandatory CDIndex attribute. The order and
 * delivery types come from the parent entity package; the customer and vendor-delivery types are
 * in this package. Everything is bound by the Simple XML framework under one namespace reference.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DmDeliveryDataType;
import com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DmOrderDataType;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmCommercialDataType")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmCommercialDataType {

  @Element(name = "OrderData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmOrderDataType         orderData;

  @Element(name = "OrderCustomerData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmOrderCustomerDataType orderCustomerData;

  /**
   * Reuses the delivery type that DeviceData also uses for its delivery section.
   */
  @Element(name = "DeliveryData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmDeliveryDataType      deliveryData;

  /**
   * The vendor-side delivery details map to DmDeliveryVendorDataType, which is a flat set of
   * optional strings.
   */
  @Element(name = "DeliveryVendorData", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private DmDeliveryVendorDataType deliveryVendorData;

  /**
   * Required: parsing fails when CDIndex is missing, and its text must be a whole number within
   * long range.
   */
  @Attribute(name = "CDIndex", required = true)
  private Long                    cdIndex;

  public DmOrderDataType getOrderData() {
    return orderData;
  }

  public void setOrderData(DmOrderDataType orderData) {
    this.orderData = orderData;
  }

  public DmOrderCustomerDataType getOrderCustomerData() {
    return orderCustomerData;
  }

  public void setOrderCustomerData(DmOrderCustomerDataType orderCustomerData) {
    this.orderCustomerData = orderCustomerData;
  }

  public DmDeliveryDataType getDeliveryData() {
    return deliveryData;
  }

  public void setDeliveryData(DmDeliveryDataType deliveryData) {
    this.deliveryData = deliveryData;
  }

  public DmDeliveryVendorDataType getDeliveryVendorData() {
    return deliveryVendorData;
  }

  public void setDeliveryVendorData(DmDeliveryVendorDataType deliveryVendorData) {
    this.deliveryVendorData = deliveryVendorData;
  }

  /**
   * Returns null for an entry built in code until setCdIndex is called.
   */
  public Long getCdIndex() {
    return cdIndex;
  }

  public void setCdIndex(Long cdIndex) {
    this.cdIndex = cdIndex;
  }

}
