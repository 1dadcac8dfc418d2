/*
 * Holds one delivery record for Simple XML mapping. The delivery number and date are required
 * elements and the remark is optional, written in that order. The accessors simply get and set the
 * three strings.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeliveryDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "DeliveryNumber", "DeliveryDate", "DeliveryRemark"}, 
  attributes = {})
public class DmDeliveryDataType
{
  // Both DeliveryDate and DeliveryNumber are required, so reading a DeliveryData element that
  // lacks either one fails. The date is a string, so its format is not checked.
  @Element(name="DeliveryDate", required=true)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String deliveryDate;
  @Element(name="DeliveryNumber", required=true)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String deliveryNumber;
  // The remark is the only optional part and is omitted from the output when null.
  @Element(name="DeliveryRemark", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String deliveryRemark;
  
  public String getDeliveryDate()
  {
    return this.deliveryDate;
  }
  
  public String getDeliveryNumber()
  {
    return this.deliveryNumber;
  }
  
  public String getDeliveryRemark()
  {
    return this.deliveryRemark;
  }
  
  // Setting a required field to null leaves the object without a value that its XML form requires.
  public void setDeliveryDate(String deliveryDate)
  {
    this.deliveryDate = deliveryDate;
  }
  
  public void setDeliveryNumber(String deliveryNumber)
  {
    this.deliveryNumber = deliveryNumber;
  }
  
  public void setDeliveryRemark(String deliveryRemark)
  {
    this.deliveryRemark = deliveryRemark;
  }
}
