/*
 * Describes one job as a DmJob element. Identity and scheduling data travel as attributes:
 * orderNo, intention, target and uuid are required, and the rest are optional. Content travels as
 * child elements: optional extensions, a nested DmJobResponse, repeated jobParameter entries and a
 * DmCommandSequence under dlData. The class only stores values for the serializer, and
 * jobParameter is the only member created lazily.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmJob")
@Namespace(reference = "http://www.bridetra-metering.com/")

@Order(elements = { "extensions", "response", "jobParameter", "dlData" }, attributes = { "orderNo", "storageId", "type",
		"operator", "description", "enabled", "intention", "target", "uuid", "to", "priority", "from" })

public class DmJob {

	@Attribute(name = "description", required = false)
	private String description;

	// Optional single child of type DmCommandSequence; stays null when absent.
	@Element(name = "dlData", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmCommandSequence dlData;

	// Boolean wrapper: a missing attribute leaves null, which callers must tell apart from an
	// explicit false.
	@Attribute(name = "enabled", required = false)
	private Boolean enabled;

	// A single extensions element holding a DmTaggedValues, not a list, unlike jobParameter below.
	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;

	// Kept as raw text, like to; the class does not parse or compare these values.
	@Attribute(name = "from", required = false)
	private String from;

	// Required attribute; reading a job without intention fails.
	@Attribute(name = "intention", required = true)
	private String intention;

	// Inline list: each DmTaggedValue is written as a sibling jobParameter element with no
	// wrapper.
	@ElementList(name = "jobParameter", entry = "jobParameter", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmTaggedValue> jobParameter;

	@Attribute(name = "operator", required = false)
	private String operator;

	// Required and Integer, so the attribute must be present and parse as a whole number.
	@Attribute(name = "orderNo", required = true)
	private Integer orderNo;

	@Attribute(name = "priority", required = false)
	private DmPriority priority;

	// Nested DmJobResponse element, optional, so a job can be read before any response exists.
	@Element(name = "response", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmJobResponse response;

	@Attribute(name = "storageId", required = false)
	private String storageId;

	// Required attribute converted to DmTaskTarget, so its text must convert to that type or
	// reading fails.
	@Attribute(name = "target", required = true)
	private DmTaskTarget target;

	@Attribute(name = "to", required = false)
	private String to;

	@Attribute(name = "type", required = false)
	private String type;

	// Required string identifier; reading fails without it.
	@Attribute(name = "uuid", required = true)
	private String uuid;

	public String getDescription() {
		return description;
	}

	public DmCommandSequence getDlData() {
		return dlData;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public String getFrom() {
		return from;
	}

	public String getIntention() {
		return intention;
	}

	// Creates and stores an empty list when none is set, so parameters can be appended directly.
	public List<DmTaggedValue> getJobParameter() {
		if (jobParameter == null) {
			jobParameter = new ArrayList<DmTaggedValue>();
		}
		return jobParameter;
	}

	public String getOperator() {
		return operator;
	}

	public Integer getOrderNo() {
		return orderNo;
	}

	public DmPriority getPriority() {
		return priority;
	}

	public DmJobResponse getResponse() {
		return response;
	}

	public String getStorageId() {
		return storageId;
	}

	public DmTaskTarget getTarget() {
		return target;
	}

	public String getTo() {
		return to;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public void setDlData(DmCommandSequence value) {
		this.dlData = value;
	}

	public void setEnabled(Boolean value) {
		this.enabled = value;
	}

	public void setExtensions(DmTaggedValues value) {
		this.extensions = value;
	}

	public void setFrom(String value) {
		this.from = value;
	}

	public void setIntention(String value) {
		this.intention = value;
	}

	// May store null; getJobParameter then replaces it with a fresh empty list.
	public void setJobParameter(List<DmTaggedValue> value) {
		this.jobParameter = value;
	}

	public void setOperator(String value) {
		this.operator = value;
	}

	public void setOrderNo(Integer value) {
		this.orderNo = value;
	}

	public void setPriority(DmPriority value) {
		this.priority = value;
	}

	public void setResponse(DmJobResponse value) {
		this.response = value;
	}

	public void setStorageId(String value) {
		this.storageId = value;
	}

	public void setTarget(DmTaskTarget value) {
		this.target = value;
	}

	public void setTo(String value) {
		this.to = value;
	}

	public void setType(String value) {
		this.type = value;
	}

	public void setUuid(String value) {
		this.uuid = value;
	}

}
