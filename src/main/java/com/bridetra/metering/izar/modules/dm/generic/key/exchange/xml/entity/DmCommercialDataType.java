/*
 * Groups the commercial information of a device record for Simple XML mapping: a required CDIndex
 * attribute and up to four nested elements. Each nested element is mapped by its own type:
 * DmOrderDataType, DmOrderCustomerDataType, DmDeliveryDataType and DmDeliveryVendorDataType. The
 * accessors only hold references. The nested objects are built and filled by the framework when
 * reading, or by the caller before writing.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCommercialDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "OrderData", "OrderCustomerData", "DeliveryData", "DeliveryVendorData"}, 
  attributes = {
  "CDIndex"})
public class DmCommercialDataType
{
  // CDIndex is a required, unqualified attribute. Reading an element without it fails, and being a
  // Long, a non-numeric value fails as well.
  @Attribute(name="CDIndex", required=true)
  private Long cdIndex;
  // This element is optional, but when DeliveryData is present it must itself contain
  // DeliveryNumber and DeliveryDate, which DmDeliveryDataType marks as required.
  @Element(name="DeliveryData", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmDeliveryDataType deliveryData;
  @Element(name="DeliveryVendorData", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmDeliveryVendorDataType deliveryVendorData;
  @Element(name="OrderCustomerData", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmOrderCustomerDataType orderCustomerData;
  @Element(name="OrderData", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmOrderDataType orderData;
  
  public Long getCdIndex()
  {
    return this.cdIndex;
  }
  
  // Getters return the nested objects themselves, not copies, so changing a returned object
  // changes this record.
  public DmDeliveryDataType getDeliveryData()
  {
    return this.deliveryData;
  }
  
  public DmDeliveryVendorDataType getDeliveryVendorData()
  {
    return this.deliveryVendorData;
  }
  
  public DmOrderCustomerDataType getOrderCustomerData()
  {
    return this.orderCustomerData;
  }
  
  public DmOrderDataType getOrderData()
  {
    return this.orderData;
  }
  
  public void setCdIndex(Long cdIndex)
  {
    this.cdIndex = cdIndex;
  }
  
  public void setDeliveryData(DmDeliveryDataType deliveryData)
  {
    this.deliveryData = deliveryData;
  }
  
  public void setDeliveryVendorData(DmDeliveryVendorDataType deliveryVendorData)
  {
    this.deliveryVendorData = deliveryVendorData;
  }
  
  public void setOrderCustomerData(DmOrderCustomerDataType orderCustomerData)
  {
    this.orderCustomerData = orderCustomerData;
  }
  
  public void setOrderData(DmOrderDataType orderData)
  {
    this.orderData = orderData;
  }
}
