/*
 * Holds vendor address and contact details as nine optional string elements under the vendor
 * namespace reference, bound by the Simple XML framework. The fields are independent of each
 * other. A missing element leaves its field null, a null field is left out when writing, and no
 * value is checked or normalized.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmDeliveryVendorDataType")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmDeliveryVendorDataType {

  @Element(name = "Vendor", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendor;

  @Element(name = "VendorCity", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorCity;

  /**
   * The email address is stored as raw text; nothing checks its format.
   */
  @Element(name = "VendorContactEmail", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorContactEmail;

  /**
   * First name and surname are separate elements; this class never combines or splits them.
   */
  @Element(name = "VendorContactFirstname", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorContactFirstname;

  /**
   * Phone text is kept exactly as given; no format or digit check is applied.
   */
  @Element(name = "VendorContactPhone", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorContactPhone;

  @Element(name = "VendorContactSurname", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorContactSurname;

  /**
   * The street and its supplement line are two separate optional elements, and neither depends on
   * the other.
   */
  @Element(name = "VendorStreet", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorStreet;

  @Element(name = "VendorSupplement", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorSupplement;

  /**
   * Stored as a String so leading zeros survive: the text 01234 stays 01234, whereas a numeric
   * type would turn it into 1234.
   */
  @Element(name = "VendorZIP", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String vendorZIP;

  /**
   * These getters and setters only read and write the fields. Setting a field to null removes that
   * element from the next written document.
   */
  public String getVendor() {
    return vendor;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public String getVendorStreet() {
    return vendorStreet;
  }

  public void setVendorStreet(String vendorStreet) {
    this.vendorStreet = vendorStreet;
  }

  public String getVendorZIP() {
    return vendorZIP;
  }

  public void setVendorZIP(String vendorZIP) {
    this.vendorZIP = vendorZIP;
  }

  public String getVendorCity() {
    return vendorCity;
  }

  public void setVendorCity(String vendorCity) {
    this.vendorCity = vendorCity;
  }

  public String getVendorSupplement() {
    return vendorSupplement;
  }

  public void setVendorSupplement(String vendorSupplement) {
    this.vendorSupplement = vendorSupplement;
  }

  public String getVendorContactSurname() {
    return vendorContactSurname;
  }

  public void setVendorContactSurname(String vendorContactSurname) {
    this.vendorContactSurname = vendorContactSurname;
  }

  public String getVendorContactFirstname() {
    return vendorContactFirstname;
  }

  public void setVendorContactFirstname(String vendorContactFirstname) {
    this.vendorContactFirstname = vendorContactFirstname;
  }

  public String getVendorContactPhone() {
    return vendorContactPhone;
  }

  public void setVendorContactPhone(String vendorContactPhone) {
    this.vendorContactPhone = vendorContactPhone;
  }

  public String getVendorContactEmail() {
    return vendorContactEmail;
  }

  public void setVendorContactEmail(String vendorContactEmail) {
    this.vendorContactEmail = vendorContactEmail;
  }

}
