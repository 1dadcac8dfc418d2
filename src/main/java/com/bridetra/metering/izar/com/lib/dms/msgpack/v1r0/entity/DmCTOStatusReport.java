/*
 * Maps a status report to one XML element whose six values are all attributes and which has no
 * child elements. Simple XML fills and reads the private fields directly through their
 * annotations, and the getters and setters only copy values in and out.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {}, attributes = { "validityTime", "executionTime", "deviceAddress", "transactionId",
		"rfAdaptorAddress", "status" })
@Root(name = "DmCTOStatusReport")
public class DmCTOStatusReport {

	// Required, as are status, transactionId and validityTime: reading XML that lacks one of them
	// fails, so all four must be set before writing.
	@Attribute(name = "deviceAddress", required = true)
	private String deviceAddress;
	// Optional, as is rfAdaptorAddress; a null value is left out when writing, which is why the
	// type is the boxed Long.
	@Attribute(name = "executionTime", required = false)
	private Long executionTime;
	@Attribute(name = "rfAdaptorAddress", required = false)
	private String rfAdaptorAddress;
	@Attribute(name = "status", required = true)
	private DmCTOStatus status;
	@Attribute(name = "transactionId", required = true)
	private String transactionId;
	@Attribute(name = "validityTime", required = true)
	private Long validityTime;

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

	public void setDeviceAddress(final String deviceAddress) {
		this.deviceAddress = deviceAddress;
	}

	public void setExecutionTime(final Long executionTime) {
		this.executionTime = executionTime;
	}

	public void setRfAdaptorAddress(final String rfAdaptorAddress) {
		this.rfAdaptorAddress = rfAdaptorAddress;
	}

	public void setStatus(final DmCTOStatus status) {
		this.status = status;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setValidityTime(final Long validityTime) {
		this.validityTime = validityTime;
	}

}
