/*
 * Carries the outcome of a job as a DmJobResponse element. The required status attribute states
 * the result, and the optional attributes executionTime and failureDetails add detail. Payload
 * arrives as optional children: extensions, repeated ctrWMBus, ctrGeneric and sd entries, one ed
 * element and a message string. The three repeated lists are created lazily by their getters.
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

@Root(name = "DmJobResponse")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "extensions", "ctrWMBus", "ctrGeneric", "sd", "ed", "message" }, attributes = { "executionTime",
		"failureDetails", "status" })

public class DmJobResponse {

	// Inline list of DmGenericCTR entries, each written as a sibling ctrGeneric element; ctrWMBus
	// and sd below follow the same pattern.
	@ElementList(name = "ctrGeneric", entry = "ctrGeneric", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmGenericCTR> ctrGeneric;

	@ElementList(name = "ctrWMBus", entry = "ctrWMBus", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmWMBusCTR> ctrWMBus;

	// Single optional DmExchangeData child, not a list, so at most one ed element is kept.
	@Element(name = "ed", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmExchangeData ed;

	@Attribute(name = "executionTime", required = false)
	private String executionTime;

	@Element(name = "extensions", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTaggedValues extensions;


	// Plain optional string; nothing here ties it to status, so it may be present for any result.
	@Attribute(name = "failureDetails", required = false)
	private String failureDetails;

	
	@Element(name = "message", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private String message;

	@ElementList(name = "sd", entry = "sd", required = false, inline = true)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private List<DmSensorData> sd;

	// The only required member: reading fails without status, while every other field may be
	// missing and stays null.
	@Attribute(name = "status", required = true)
	private DmResultState status;

	
	// Lazily creates and stores an empty list, so callers can add without a null check;
	// getCtrWMBus and getSd work the same way.
	public List<DmGenericCTR> getCtrGeneric() {
		if (ctrGeneric == null) {
			ctrGeneric = new ArrayList<DmGenericCTR>();
		}
		return ctrGeneric;
	}

	public List<DmWMBusCTR> getCtrWMBus() {
		if (ctrWMBus == null) {
			ctrWMBus = new ArrayList<DmWMBusCTR>();
		}
		return ctrWMBus;
	}

	public DmExchangeData getEd() {
		return ed;
	}

	public String getExecutionTime() {
		return executionTime;
	}

	public DmTaggedValues getExtensions() {
		return extensions;
	}

	public String getFailureDetails() {
		return failureDetails;
	}

	public String getMessage() {
		return message;
	}

	// Returns the stored list itself, so changes through it are kept and later serialized.
	public List<DmSensorData> getSd() {
		if (sd == null) {
			sd = new ArrayList<DmSensorData>();
		}
		return sd;
	}

	public DmResultState getStatus() {
		return status;
	}

	public void setCtrGeneric(List<DmGenericCTR> ctrGeneric) {
		this.ctrGeneric = ctrGeneric;
	}

	public void setCtrWMBus(List<DmWMBusCTR> ctrWMBus) {
		this.ctrWMBus = ctrWMBus;
	}

	public void setEd(DmExchangeData ed) {
		this.ed = ed;
	}

	public void setExecutionTime(String executionTime) {
		this.executionTime = executionTime;
	}

	public void setExtensions(DmTaggedValues extensions) {
		this.extensions = extensions;
	}

	public void setFailureDetails(String failureDetails) {
		this.failureDetails = failureDetails;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	// May store null; the getter then substitutes a new empty list.
	public void setSd(List<DmSensorData> sd) {
		this.sd = sd;
	}

	public void setStatus(DmResultState status) {
		this.status = status;
	}

}
