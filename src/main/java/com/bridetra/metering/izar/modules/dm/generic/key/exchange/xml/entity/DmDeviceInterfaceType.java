/*
 * Describes one communication interface of a device for Simple XML mapping. It has a required
 * InterfaceIndex attribute; optional type, settings and radio frequency elements; an optional
 * nested address that reuses DmAddressType; and a repeatable metaData entry of DmTaggedValue
 * items. Only getMetaData does more than return a field: it creates an empty list on first use, so
 * callers can add entries without a null check.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmDeviceInterfaceType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "InterfaceType", "InterfaceSettings", "RadioFrequency", "InterfaceAddress", "metaData"}, 
  attributes = {
  "InterfaceIndex"})
public class DmDeviceInterfaceType
{
  @Element(name="InterfaceAddress", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private DmAddressType interfaceAddress;
  // InterfaceIndex is a required, unqualified attribute. Reading an interface element without it,
  // or with a non-numeric value, fails.
  @Attribute(name="InterfaceIndex", required=true)
  private Long interfaceIndex;
  @Element(name="InterfaceSettings", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String interfaceSettings;
  @Element(name="InterfaceType", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String interfaceType;
  // Because inline is true, each list item appears as a repeated metaData element directly under
  // the interface, with no wrapper element. A document with no metaData elements leaves the field
  // null until getMetaData is called.
  @ElementList(entry="metaData", inline=true, name="metaData", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private List<DmTaggedValue> metaData;
  // RadioFrequency is parsed as a Long, so a value with a decimal point makes the read fail.
  @Element(name="RadioFrequency", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private Long radioFrequency;
  
  public DmAddressType getInterfaceAddress()
  {
    return this.interfaceAddress;
  }
  
  public Long getInterfaceIndex()
  {
    return this.interfaceIndex;
  }
  
  public String getInterfaceSettings()
  {
    return this.interfaceSettings;
  }
  
  public String getInterfaceType()
  {
    return this.interfaceType;
  }
  
  // The list is created lazily and stored in the field, so the returned list is the live field and
  // entries added to it are written out with the object. Example: after setMetaData(null), the
  // first call installs a new empty list and returns it, and later calls return that same list.
  public List<DmTaggedValue> getMetaData()
  {
    if (this.metaData == null) {
      this.metaData = new ArrayList();
    }
    return this.metaData;
  }
  
  public Long getRadioFrequency()
  {
    return this.radioFrequency;
  }
  
  public void setInterfaceAddress(DmAddressType interfaceAddress)
  {
    this.interfaceAddress = interfaceAddress;
  }
  
  public void setInterfaceIndex(Long interfaceIndex)
  {
    this.interfaceIndex = interfaceIndex;
  }
  
  public void setInterfaceSettings(String interfaceSettings)
  {
    this.interfaceSettings = interfaceSettings;
  }
  
  public void setInterfaceType(String interfaceType)
  {
    this.interfaceType = interfaceType;
  }
  
  // The given list is stored by reference, not copied, so later changes made to it by the caller
  // show up here.
  public void setMetaData(List<DmTaggedValue> metaData)
  {
    this.metaData = metaData;
  }
  
  public void setRadioFrequency(Long radioFrequency)
  {
    this.radioFrequency = radioFrequency;
  }
}
