/*
 * Maps the addressing block of a device record to and from XML with the Simple XML framework. Each
 * field is one optional child element in the vendor namespace, and the getters and setters only
 * read and write those fields without checks. An element missing from the input leaves its field
 * null, and a null field is left out when the object is written. @Order fixes the element order in
 * the XML independently of the order the fields are declared in. DmDeviceInterfaceType nests this
 * type as its InterfaceAddress element.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmAddressType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "EUI64", "AppEUI", "DevAddr", "ShortAddr", "PrimAddr", "IMEI", "IMSI", "IPv4", "IPv6", "PairedAddress", "CustomizedSerialNumber", "OwnershipNumber"})
public class DmAddressType
{
  // Every identifier here is kept as a plain string, so values such as an EUI64 or an IPv6 address
  // are neither parsed nor validated on read or write. Callers needing a numeric or address form
  // must convert them.
  @Element(name="AppEUI", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String appEUI;
  @Element(name="CustomizedSerialNumber", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String customizedSerialNumber;
  @Element(name="DevAddr", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String devAddr;
  @Element(name="EUI64", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String eui64;
  @Element(name="IPv4", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String iPv4;
  @Element(name="IPv6", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String iPv6;
  @Element(name="IMEI", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String imei;
  @Element(name="IMSI", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String imsi;
  @Element(name="OwnershipNumber", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String ownershipNumber;
  // PairedAddress is the only member that is not a string: it is read and written as a nested
  // element whose content is mapped by DmPairing.
  @Element(name="PairedAddress", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmPairing pairedAddress;
  @Element(name="PrimAddr", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String primAddr;
  @Element(name="ShortAddr", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String shortAddr;
  
  // Each getter returns the stored value as is, which is null when the element was absent from the
  // input.
  public String getAppEUI()
  {
    return this.appEUI;
  }
  
  public String getCustomizedSerialNumber()
  {
    return this.customizedSerialNumber;
  }
  
  public String getDevAddr()
  {
    return this.devAddr;
  }
  
  public String getEui64()
  {
    return this.eui64;
  }
  
  public String getIPv4()
  {
    return this.iPv4;
  }
  
  public String getIPv6()
  {
    return this.iPv6;
  }
  
  public String getImei()
  {
    return this.imei;
  }
  
  public String getImsi()
  {
    return this.imsi;
  }
  
  public String getOwnershipNumber()
  {
    return this.ownershipNumber;
  }
  
  public DmPairing getPairedAddress()
  {
    return this.pairedAddress;
  }
  
  public String getPrimAddr()
  {
    return this.primAddr;
  }
  
  public String getShortAddr()
  {
    return this.shortAddr;
  }
  
  // Each setter accepts null, and a null value drops that element from the next written output.
  public void setAppEUI(String appEUI)
  {
    this.appEUI = appEUI;
  }
  
  public void setCustomizedSerialNumber(String customizedSerialNumber)
  {
    this.customizedSerialNumber = customizedSerialNumber;
  }
  
  public void setDevAddr(String devAddr)
  {
    this.devAddr = devAddr;
  }
  
  public void setEui64(String eui64)
  {
    this.eui64 = eui64;
  }
  
  public void setIPv4(String iPv4)
  {
    this.iPv4 = iPv4;
  }
  
  public void setIPv6(String iPv6)
  {
    this.iPv6 = iPv6;
  }
  
  public void setImei(String imei)
  {
    this.imei = imei;
  }
  
  public void setImsi(String imsi)
  {
    this.imsi = imsi;
  }
  
  public void setOwnershipNumber(String ownershipNumber)
  {
    this.ownershipNumber = ownershipNumber;
  }
  
  public void setPairedAddress(DmPairing pairedAddress)
  {
    this.pairedAddress = pairedAddress;
  }
  
  public void setPrimAddr(String primAddr)
  {
    this.primAddr = primAddr;
  }
  
  public void setShortAddr(String shortAddr)
  {
    this.shortAddr = shortAddr;
  }
}
