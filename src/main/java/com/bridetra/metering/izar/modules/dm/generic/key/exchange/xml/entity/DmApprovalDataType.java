/*
 * Holds one approval entry of a device record for Simple XML mapping. It has a required
 * ApprovalIndex attribute plus five optional text elements, written in the order type, class,
 * inspection authority, date, remark. The accessors only store and return fields, with no
 * conversion or checks.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmApprovalDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@Order(elements = {
  "ApprovalType", "ApprovalClass", "ApprovalInspectionAuthority", "ApprovalDate", "ApprovalRemark"}, 
  attributes = {
  "ApprovalIndex"})
public class DmApprovalDataType
{
  @Element(name="ApprovalClass", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String approvalClass;
  // The date stays a plain string, so no date format is checked at mapping time. Whatever text the
  // input holds is returned unchanged.
  @Element(name="ApprovalDate", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String approvalDate;
  // The index is required and has no @Namespace, so it is an unqualified attribute. An input
  // element without it fails to deserialize. Because it is a Long, a non-numeric value also fails
  // conversion.
  @Attribute(name="ApprovalIndex", required=true)
  private Long approvalIndex;
  @Element(name="ApprovalInspectionAuthority", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String approvalInspectionAuthority;
  @Element(name="ApprovalRemark", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String approvalRemark;
  @Element(name="ApprovalType", required=false)
  @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
  private String approvalType;
  
  public String getApprovalClass()
  {
    return this.approvalClass;
  }
  
  public String getApprovalDate()
  {
    return this.approvalDate;
  }
  
  // Returns null only if the object was built in code and never given an index; a successful read
  // always sets it.
  public Long getApprovalIndex()
  {
    return this.approvalIndex;
  }
  
  public String getApprovalInspectionAuthority()
  {
    return this.approvalInspectionAuthority;
  }
  
  public String getApprovalRemark()
  {
    return this.approvalRemark;
  }
  
  public String getApprovalType()
  {
    return this.approvalType;
  }
  
  public void setApprovalClass(String approvalClass)
  {
    this.approvalClass = approvalClass;
  }
  
  public void setApprovalDate(String approvalDate)
  {
    this.approvalDate = approvalDate;
  }
  
  // Accepts null, which leaves the required attribute without a value.
  public void setApprovalIndex(Long approvalIndex)
  {
    this.approvalIndex = approvalIndex;
  }
  
  public void setApprovalInspectionAuthority(String approvalInspectionAuthority)
  {
    this.approvalInspectionAuthority = approvalInspectionAuthority;
  }
  
  public void setApprovalRemark(String approvalRemark)
  {
    this.approvalRemark = approvalRemark;
  }
  
  public void setApprovalType(String approvalType)
  {
    this.approvalType = approvalType;
  }
}
