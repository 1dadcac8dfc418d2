/*
 * Describes one approval record of a device as a required ApprovalIndex attribute and five
 * optional text elements, mapped through Simple XML in the vendor namespace. DeviceData keeps a
 * list of these, written as repeated ApprovalData elements.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import java.math.BigInteger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Order writes ApprovalType, ApprovalClass, ApprovalInspectionAuthority, ApprovalDate and
 * ApprovalRemark, unlike the alphabetical field declarations.
 */
@Root(name = "DmApprovalDataType")
@Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
@org.simpleframework.xml.Order(attributes = {"ApprovalIndex"}, elements = {"ApprovalType", "ApprovalClass", "ApprovalInspectionAuthority", "ApprovalDate", "ApprovalRemark"})
public class DmApprovalDataType {

    @Element(name = "ApprovalClass", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String approvalClass;

    // Stored as plain text with no date parsing, so the source document's format is kept as is and
    // nothing checks it.
    @Element(name = "ApprovalDate", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String approvalDate;

    // BigInteger lets the attribute hold an integer of any size without overflow; because it is
    // required, reading fails when ApprovalIndex is missing.
    @Attribute(name = "ApprovalIndex", required = true)
    private BigInteger approvalIndex;

    @Element(name = "ApprovalInspectionAuthority", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String approvalInspectionAuthority;

    @Element(name = "ApprovalRemark", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String approvalRemark;

    @Element(name = "ApprovalType", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/DMVendorNameSpace/V0")
    private String approvalType;
    public String getApprovalClass() {
        return approvalClass;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    // Null only on an object built in code that was never given an index, since reading a document
    // either sets it or fails.
    public BigInteger getApprovalIndex() {
        return approvalIndex;
    }

    public String getApprovalInspectionAuthority() {
        return approvalInspectionAuthority;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalClass(String approvalClass) {
        this.approvalClass = approvalClass;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public void setApprovalIndex(BigInteger approvalIndex) {
        this.approvalIndex = approvalIndex;
    }

    public void setApprovalInspectionAuthority(String approvalInspectionAuthority) {
        this.approvalInspectionAuthority = approvalInspectionAuthority;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

}
