/*
 * Maps the DmCTO XML element, which pairs radio information and command sequences, both required
 * child elements, with eight attributes that identify and schedule a transaction. Simple XML reads
 * and writes the annotated fields, while the getters and setters are plain field access with no
 * validation. Times and addresses stay as the strings found in the XML, and nothing here parses
 * them.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmCTO")
@Namespace(reference="http://www.bridetra-metering.com/")
@Order(attributes = {
		"validityTime","meterAddress","responseType","executionTime","transactionId","rfAdaptorAddress","priority","responseDelayMode"},elements = {"radioInformation","sequences"})
public class DmCTO {
	
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="radioInformation")
	private DmRadioInformation radioInformation;
	
	@Namespace(reference="http://www.bridetra-metering.com/")
	@Element(required=true,name="sequences")
	private DmCommandSequences sequences;
	
	// meterAddress, validityTime and transactionId are the only required attributes. Writing with
	// any of them null, or reading XML without them, fails.
	@Attribute(required=true,name="meterAddress")
	private  String meterAddress;
	
	@Attribute(required=true,name="validityTime")
	private String validityTime;
	
	// The three enum-typed attributes (responseType, priority, responseDelayMode) are optional.
	// Each is omitted when null and reads back as null when absent from the input.
	@Attribute(required=false,name="responseType")
	private DmResponseType responseType;
	
	@Attribute(required=false,name="executionTime")
	private String executionTime;

	@Attribute(required=true,name="transactionId")
	private String transactionId;
	
	// Optional, so when null the attribute is not written at all.
	@Attribute(required=false,name="rfAdaptorAddress")
	private String rfAdaptorAddress;
	
	@Attribute(required=false,name="priority")
	private DmPriority priority;
	
	@Attribute(required=false,name="responseDelayMode")
	private DmResponseDelayMode responseDelayMode;

	public String getExecutionTime() {
		return executionTime;
	}

	public String getMeterAddress() {
		return meterAddress;
	}

	public DmPriority getPriority() {
		return priority;
	}

	public DmRadioInformation getRadioInformation() {
		return radioInformation;
	}

	public DmResponseDelayMode getResponseDelayMode() {
		return responseDelayMode;
	}

	public DmResponseType getResponseType() {
		return responseType;
	}

	public String getRfAdaptorAddress() {
		return rfAdaptorAddress;
	}

	
	// Returns the stored object itself, so changes made through it show up in the next serialized
	// output.
	public DmCommandSequences getSequences() {
		return sequences;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getValidityTime() {
		return validityTime;
	}

	// Setters accept null without checks. For a required member, the error only appears when the
	// object is serialized.
	public void setExecutionTime(String executionTime) {
		this.executionTime = executionTime;
	}

	public void setMeterAddress(String meterAddress) {
		this.meterAddress = meterAddress;
	}

	public void setPriority(DmPriority priority) {
		this.priority = priority;
	}

	public void setRadioInformation(DmRadioInformation radioInformation) {
		this.radioInformation = radioInformation;
	}

	public void setResponseDelayMode(DmResponseDelayMode responseDelayMode) {
		this.responseDelayMode = responseDelayMode;
	}

	public void setResponseType(DmResponseType responseType) {
		this.responseType = responseType;
	}

	public void setRfAdaptorAddress(String rfAdaptorAddress) {
		this.rfAdaptorAddress = rfAdaptorAddress;
	}

	public void setSequences(DmCommandSequences sequences) {
		this.sequences = sequences;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setValidityTime(String validityTime) {
		this.validityTime = validityTime;
	}

	
	
}
