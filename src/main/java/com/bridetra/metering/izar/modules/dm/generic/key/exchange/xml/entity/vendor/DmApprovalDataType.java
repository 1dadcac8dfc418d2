/*
 * Maps one approval record of the vendor XML key file to and from a bean through Simple XML
 * annotations on the fields: a required numeric index attribute and five optional text elements in
 * the vendor namespace. Simple XML reads and writes the annotated fields directly, so the getters
 * and setters serve only application code. @Order fixes the element sequence on output.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity.vendor;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
@Root(name = "DmApprovalDataType")
@Order(attributes = { "ApprovalIndex" }, elements = { "ApprovalType", "ApprovalClass", "ApprovalInspectionAuthority",
		"ApprovalDate", "ApprovalRemark" })
public class DmApprovalDataType {
	// Required: reading XML without ApprovalIndex fails, and so does writing while the field is
	// null. The text must parse as a long, so "3" reads as 3L, but "3a" or "1.5" fails. The
	// attribute has no @Namespace of its own.
	@Attribute(name = "ApprovalIndex", required = true)
	private Long approvalIndex;
	// Optional, like the other four elements: a missing element leaves the field null, and a null
	// field is left out of the written XML.
	@Element(name = "ApprovalType", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String approvalType;
	@Element(name = "ApprovalClass", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String approvalClass;
	@Element(name = "ApprovalInspectionAuthority", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String approvalInspectionAuthority;
	// Kept as raw text: nothing parses or checks the date, so any string read from the file comes
	// back unchanged, and any string set here is written as is.
	@Element(name = "ApprovalDate", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String approvalDate;
	@Element(name = "ApprovalRemark", required = false)
	@Namespace(reference = "http://localhost/KeyFile/DMVendorNameSpace")
	private String approvalRemark;

	/**
	 * @return the approvalType
	 */
	public String getApprovalType() {
		return approvalType;
	}

	/**
	 * @param approvalType
	 *            the approvalType to set
	 */
	public void setApprovalType(final String approvalType) {
		this.approvalType = approvalType;
	};

	/**
	 * @return the approvalClass
	 */
	public String getApprovalClass() {
		return approvalClass;
	}

	/**
	 * @param approvalClass
	 *            the approvalClass to set
	 */
	public void setApprovalClass(final String approvalClass) {
		this.approvalClass = approvalClass;
	};

	/**
	 * @return the approvalInspectionAuthority
	 */
	public String getApprovalInspectionAuthority() {
		return approvalInspectionAuthority;
	}

	/**
	 * @param approvalInspectionAuthority
	 *            the approvalInspectionAuthority to set
	 */
	public void setApprovalInspectionAuthority(final String approvalInspectionAuthority) {
		this.approvalInspectionAuthority = approvalInspectionAuthority;
	};

	/**
	 * @return the approvalDate
	 */
	public String getApprovalDate() {
		return approvalDate;
	}

	/**
	 * @param approvalDate
	 *            the approvalDate to set
	 */
	public void setApprovalDate(final String approvalDate) {
		this.approvalDate = approvalDate;
	};

	/**
	 * @return the approvalRemark
	 */
	public String getApprovalRemark() {
		return approvalRemark;
	}

	/**
	 * @param approvalRemark
	 *            the approvalRemark to set
	 */
	public void setApprovalRemark(final String approvalRemark) {
		this.approvalRemark = approvalRemark;
	};

	/**
	 * @return the approvalIndex
	 */
	public Long getApprovalIndex() {
		return approvalIndex;
	}

	/**
	 * @param approvalIndex
	 *            the approvalIndex to set
	 */
	public void setApprovalIndex(final Long approvalIndex) {
		this.approvalIndex = approvalIndex;
	}

}
