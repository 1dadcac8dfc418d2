/*
 * Carries three optional text fields for Simple XML mapping in the vendor namespace: a customer
 * product number, name and description. The accessors store and return the strings unchanged, and
 * elements missing from the input stay null.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmCustomerDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "CustomerProductNumber", "CustomerProductName", "CustomerProductDescription"}, 
  attributes = {})
public class DmCustomerDataType
{
  // All three elements are optional, so an empty customer data element reads into an object whose
  // fields are all null.
  @Element(name="CustomerProductDescription", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String customerProductDescription;
  @Element(name="CustomerProductName", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String customerProductName;
  @Element(name="CustomerProductNumber", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String customerProductNumber;
  
  public String getCustomerProductDescription()
  {
    return this.customerProductDescription;
  }
  
  public String getCustomerProductName()
  {
    return this.customerProductName;
  }
  
  public String getCustomerProductNumber()
  {
    return this.customerProductNumber;
  }
  
  public void setCustomerProductDescription(String customerProductDescription)
  {
    this.customerProductDescription = customerProductDescription;
  }
  
  public void setCustomerProductName(String customerProductName)
  {
    this.customerProductName = customerProductName;
  }
  
  // No format is enforced on the number; it is kept as text, so leading zeros are preserved.
  public void setCustomerProductNumber(String customerProductNumber)
  {
    this.customerProductNumber = customerProductNumber;
  }
}
