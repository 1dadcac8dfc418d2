/*
 * Maps one approval entry: five optional text elements and a mandatory numeric ApprovalIndex
 * attribute, bound by the Simple XML framework under the vendor namespace reference. Every value
 * is stored as given; the approval date stays a string and is never parsed.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity.DMVendorNameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmApprovalDataType")
@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
public class DmApprovalDataType {

  @Element(name = "ApprovalDate", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String approvalDate;

  @Element(name = "ApprovalType", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String approvalType;

  @Element(name = "ApprovalRemark", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String approvalRemark;

  @Element(name = "ApprovalInspectionAuthority", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String approvalInspectionAuthority;

  @Element(name = "ApprovalClass", required = false)
  @Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
  private String approvalClass;

  /**
   * Required attribute: reading an entry without ApprovalIndex fails, and its text must parse as a
   * whole number within long range. Unlike the elements, this attribute has no namespace
   * annotation of its own.
   */
  @Attribute(name = "ApprovalIndex", required = true)
  private Long   approvalIndex;

  public String getApprovalType() {
    return approvalType;
  }

  public void setApprovalType(String approvalType) {
    this.approvalType = approvalType;
  }

  public String getApprovalClass() {
    return approvalClass;
  }

  public void setApprovalClass(String approvalClass) {
    this.approvalClass = approvalClass;
  }

  public String getApprovalInspectionAuthority() {
    return approvalInspectionAuthority;
  }

  public void setApprovalInspectionAuthority(String approvalInspectionAuthority) {
    this.approvalInspectionAuthority = approvalInspectionAuthority;
  }

  public String getApprovalDate() {
    return approvalDate;
  }

  public void setApprovalDate(String approvalDate) {
    this.approvalDate = approvalDate;
  }

  public String getApprovalRemark() {
    return approvalRemark;
  }

  public void setApprovalRemark(String approvalRemark) {
    this.approvalRemark = approvalRemark;
  }

  /**
   * Boxed Long, so an entry built in code returns null here until the index is set.
   */
  public Long getApprovalIndex() {
    return approvalIndex;
  }

  public void setApprovalIndex(Long approvalIndex) {
    this.approvalIndex = approvalIndex;
  }

}
