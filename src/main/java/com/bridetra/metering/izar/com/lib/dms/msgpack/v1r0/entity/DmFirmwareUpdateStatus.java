/*
 * Maps one status report: a required state element first, then the optional progress and message
 * elements.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareUpdateStatus")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "state", "progress", "message" }, attributes = {})
public class DmFirmwareUpdateStatus {

	// Optional: a report without a message reads back with null here, and a null message is left
	// out when the report is written.
	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private String message;

	// Also optional and possibly null; no range is checked, so callers must not assume it is
	// bounded.
	@Element(name = "progress", required = false)
	@Namespace(reference = "http://www.vendor.example/")
	private Integer progress;

	@Element(name = "state", required = true)
	@Namespace(reference = "http://www.vendor.example/")
	private DmFirmwareUpdateState state;

	public String getMessage() {
		return message;
	}

	public Integer getProgress() {
		return progress;
	}

	public DmFirmwareUpdateState getState() {
		return state;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setProgress(Integer progress) {
		this.progress = progress;
	}

	public void setState(DmFirmwareUpdateState state) {
		this.state = state;
	}

}
