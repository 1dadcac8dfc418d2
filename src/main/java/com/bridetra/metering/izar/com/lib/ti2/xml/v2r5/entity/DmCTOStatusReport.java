/*
 * Describes one pending command as six attributes and no child elements, written in the order
 * given by @Order. Four are required (validityTime, deviceAddress, transactionId, status), while
 * executionTime and rfAdaptorAddress may be absent and stay null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "validityTime", "executionTime", "deviceAddress", "transactionId", "rfAdaptorAddress", "status" })
@Root(name = "DmCTOStatusReport")
public class DmCTOStatusReport {

	// Boxed Long for both time values: validityTime is required, so a parsed report always has it,
	// while executionTime below may be null.
	@Attribute(required = true, name = "validityTime")
	private Long validityTime;
	@Attribute(required = false, name = "executionTime")
	private Long executionTime;
	@Attribute(required = true, name = "deviceAddress")
	private String deviceAddress;
	@Attribute(required = true, name = "transactionId")
	private String transactionId;
	@Attribute(required = false, name = "rfAdaptorAddress")
	private String rfAdaptorAddress;
	// Must match a DmCTOStatus constant name exactly, and an unknown value makes parsing fail.
	@Attribute(required = true, name = "status")
	private DmCTOStatus status;

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public Long getExecutionTime() {
		return executionTime;
	}

	public String getRfAdaptorAddress() {
		return rfAdaptorAddress;
	}

	public DmCTOStatus getStatus() {
		return status;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public Long getValidityTime() {
		return validityTime;
	}

	public void setDeviceAddress(String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	// Null removes executionTime from the next serialized output.
	public void setExecutionTime(Long executionTime) {
		this.executionTime = executionTime;
	}

	public void setRfAdaptorAddress(String rfAdaptorAddress) {
		this.rfAdaptorAddress = rfAdaptorAddress;
	}

	public void setStatus(DmCTOStatus status) {
		this.status = status;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setValidityTime(Long validityTime) {
		this.validityTime = validityTime;
	}
}
