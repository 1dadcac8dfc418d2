/*
 * Holds the vendor side of a delivery for Simple XML mapping: a vendor name, a postal address and
 * one contact person. These are ten optional text elements, and DmCommercialDataType nests this
 * type as DeliveryVendorData. Each accessor only stores or returns its field. A field left null is
 * omitted from the output, so a partly filled object writes only the elements that have values.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeliveryVendorDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "Vendor", "VendorStreet", "VendorZIP", "VendorCity", "VendorCountry", "VendorSupplement", 
  "VendorContactSurname", "VendorContactFirstname", "VendorContactPhone", "VendorContactEmail"}, 
  attributes = {})
public class DmDeliveryVendorDataType
{
  // Vendor is optional like every other element here, so an empty DeliveryVendorData element still
  // reads successfully, with every field null.
  @Element(name="Vendor", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendor;
  @Element(name="VendorCity", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorCity;
  // The contact fields are plain strings, so email and phone have no format check during mapping.
  @Element(name="VendorContactEmail", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorContactEmail;
  @Element(name="VendorContactFirstname", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorContactFirstname;
  @Element(name="VendorContactPhone", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorContactPhone;
  @Element(name="VendorContactSurname", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorContactSurname;
  // The country is free text; no code list is enforced.
  @Element(name="VendorCountry", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorCountry;
  @Element(name="VendorStreet", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorStreet;
  @Element(name="VendorSupplement", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorSupplement;
  // VendorZIP is a string, so a postal code with leading zeros or letters, such as "01234", is
  // read and written back unchanged.
  @Element(name="VendorZIP", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String vendorZIP;
  
  // Getters return the stored strings, or null for elements that were missing from the input.
  public String getVendor()
  {
    return this.vendor;
  }
  
  public String getVendorCity()
  {
    return this.vendorCity;
  }
  
  public String getVendorContactEmail()
  {
    return this.vendorContactEmail;
  }
  
  public String getVendorContactFirstname()
  {
    return this.vendorContactFirstname;
  }
  
  public String getVendorContactPhone()
  {
    return this.vendorContactPhone;
  }
  
  public String getVendorContactSurname()
  {
    return this.vendorContactSurname;
  }
  
  public String getVendorCountry()
  {
    return this.vendorCountry;
  }
  
  public String getVendorStreet()
  {
    return this.vendorStreet;
  }
  
  public String getVendorSupplement()
  {
    return this.vendorSupplement;
  }
  
  public String getVendorZIP()
  {
    return this.vendorZIP;
  }
  
  // Setters store the given value directly; passing null removes that element from the next
  // written output.
  public void setVendor(String vendor)
  {
    this.vendor = vendor;
  }
  
  public void setVendorCity(String vendorCity)
  {
    this.vendorCity = vendorCity;
  }
  
  public void setVendorContactEmail(String vendorContactEmail)
  {
    this.vendorContactEmail = vendorContactEmail;
  }
  
  public void setVendorContactFirstname(String vendorContactFirstname)
  {
    this.vendorContactFirstname = vendorContactFirstname;
  }
  
  public void setVendorContactPhone(String vendorContactPhone)
  {
    this.vendorContactPhone = vendorContactPhone;
  }
  
  public void setVendorContactSurname(String vendorContactSurname)
  {
    this.vendorContactSurname = vendorContactSurname;
  }
  
  public void setVendorCountry(String vendorCountry)
  {
    this.vendorCountry = vendorCountry;
  }
  
  public void setVendorStreet(String vendorStreet)
  {
    this.vendorStreet = vendorStreet;
  }
  
  public void setVendorSupplement(String vendorSupplement)
  {
    this.vendorSupplement = vendorSupplement;
  }
  
  public void setVendorZIP(String vendorZIP)
  {
    this.vendorZIP = vendorZIP;
  }
}
