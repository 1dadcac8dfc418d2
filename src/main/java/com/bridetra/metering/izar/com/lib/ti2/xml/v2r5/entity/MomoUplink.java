/*
 * Maps the momoUplink root element of a TI2 XML message sent by a device onto a bean that the
 * Simple XML framework reads and writes. Twenty optional child elements, one per field, each carry
 * a different frame, response, indication or tracing log type. On read, a field is filled only
 * when its element is present and otherwise stays null; on write, null fields are left out.
 * Consumers find out what arrived by testing the getters for non-null. Output order comes from the
 * @Order list, not from field or accessor order, and nothing here limits how many fields are set
 * at once.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The TI2 XML topmost structure for device messages.
 * 
 */

@Root(name = "momoUplink")
@Order(
		elements = {"uniFrame", "llAddRsp", "llClearRsp", "llGetRsp", "systemTimeRsp", "memUtilRsp", "fwUpdateRsp", "fwUpdateStatus", "fwChunkAck", "clearAllQueuesRsp", "rebootRsp", "shutdownRsp", "fwVersionRsp", "dutyCycleRsp", "radioEventsRsp", "ifVersionRsp", "txBlockerRsp", "batteryStatusRsp", "systemFailureInd", "tracingLog"}, 
		attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class MomoUplink {
	
	// First name in the @Order list, so when set it is written ahead of every response. Like all
	// fields here, it repeats the root namespace reference so the child element is qualified the
	// same way.
	@Element(name = "uniFrame", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmUniFrame uniFrame;
	
	// The three ll* responses are declared add, clear, get, matching the @Order list. When
	// renaming an element, keep the annotation name and that list in step.
	@Element(name = "llAddRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLurkListAddResponse llAddRsp;

	@Element(name = "llClearRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLurkListClearResponse llClearRsp;

	@Element(name = "llGetRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmLurkListGetResponse llGetRsp;

	@Element(name = "systemTimeRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmSystemTimeResponse systemTimeRsp;

	@Element(name = "memUtilRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmMemoryUtilizationResponse memUtilRsp;

	// fwUpdateRsp, fwUpdateStatus and fwChunkAck are separate optional fields that this class does
	// not link, so a message may carry any subset of the three.
	@Element(name = "fwUpdateRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirmwareUpdateResponse fwUpdateRsp;

	@Element(name = "fwUpdateStatus", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirmwareUpdateStatus fwUpdateStatus;

	@Element(name = "fwChunkAck", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirmwareChunkAck fwChunkAck;

	@Element(name = "clearAllQueuesRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmClearAllQueuesResponse clearAllQueuesRsp;

	@Element(name = "rebootRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRebootResponse rebootRsp;

	@Element(name = "shutdownRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmShutdownResponse shutdownRsp;

	@Element(name = "fwVersionRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmFirmwareVersionResponse fwVersionRsp;

	@Element(name = "dutyCycleRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmDutyCycleResponse dutyCycleRsp;

	@Element(name = "radioEventsRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmRadioEventsResponse radioEventsRsp;

	@Element(name = "ifVersionRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmInterfaceVersionResponse ifVersionRsp;

	@Element(name = "txBlockerRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTxBlockerResponse txBlockerRsp;

	@Element(name = "batteryStatusRsp", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmBatteryStatusResponse batteryStatusRsp;

	// Read and written the same way as the response fields despite its indication type; a null
	// here only means the element was absent.
	@Element(name = "systemFailureInd", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmSystemFailureIndication systemFailureInd;

	// Last name in the @Order list, so when set it is written after all other children.
	@Element(name = "tracingLog", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmTracingLog tracingLog;

	// Returns the stored reference as is, with no copy, so changes made to it show up in a later
	// write. It is null unless the element was read or set.
	public DmUniFrame getUniFrame() {
		return uniFrame;
	}

	// Passing null drops the uniFrame element from the next write, since it is optional.
	public void setUniFrame(DmUniFrame uniFrame) {
		this.uniFrame = uniFrame;
	}

	// The accessors below run add, get, clear, while the fields and the @Order list run add,
	// clear, get. Only the @Order list decides the order of elements in the XML.
	public DmLurkListAddResponse getLlAddRsp() {
		return llAddRsp;
	}

	public DmLurkListGetResponse getLlGetRsp() {
		return llGetRsp;
	}

	public DmLurkListClearResponse getLlClearRsp() {
		return llClearRsp;
	}

	public DmSystemTimeResponse getSystemTimeRsp() {
		return systemTimeRsp;
	}

	public DmMemoryUtilizationResponse getMemUtilRsp() {
		return memUtilRsp;
	}
	
	public DmFirmwareUpdateResponse getFwUpdateRsp() {
		return fwUpdateRsp;
	}

	public DmFirmwareUpdateStatus getFwUpdateStatus() {
		return fwUpdateStatus;
	}

	public DmFirmwareChunkAck getFwChunkAck() {
		return fwChunkAck;
	}

	public DmClearAllQueuesResponse getClearAllQueuesRsp() {
		return clearAllQueuesRsp;
	}

	public DmRebootResponse getRebootRsp() {
		return rebootRsp;
	}

	public DmShutdownResponse getShutdownRsp() {
		return shutdownRsp;
	}
	
	public DmFirmwareVersionResponse getFwVersionRsp() {
		return fwVersionRsp;
	}

	public DmDutyCycleResponse getDutyCycleRsp() {
		return dutyCycleRsp;
	}

	public DmRadioEventsResponse getRadioEventsRsp() {
		return radioEventsRsp;
	}

	public DmInterfaceVersionResponse getIfVersionRsp() {
		return ifVersionRsp;
	}

	public DmTxBlockerResponse getTxBlockerRsp() {
		return txBlockerRsp;
	}

	public DmBatteryStatusResponse getBatteryStatusRsp() {
		return batteryStatusRsp;
	}

	public DmSystemFailureIndication getSystemFailureInd() {
		return systemFailureInd;
	}

	public DmTracingLog getTracingLog() {
		return tracingLog;
	}

	// Setters store the given reference without validation. Setting two fields produces a message
	// with both children in @Order order, so a caller wanting a single child must leave the rest
	// null.
	public void setLlAddRsp(DmLurkListAddResponse llAddRsp) {
		this.llAddRsp = llAddRsp;
	}

	public void setLlClearRsp(DmLurkListClearResponse llClearRsp) {
		this.llClearRsp = llClearRsp;
	}

	public void setLlGetRsp(DmLurkListGetResponse llGetRsp) {
		this.llGetRsp = llGetRsp;
	}

	public void setSystemTimeRsp(DmSystemTimeResponse systemTimeRsp) {
		this.systemTimeRsp = systemTimeRsp;
	}

	public void setMemUtilRsp(DmMemoryUtilizationResponse memUtilRsp) {
		this.memUtilRsp = memUtilRsp;
	}

	public void setFwUpdateRsp(DmFirmwareUpdateResponse fwUpdateRsp) {
		this.fwUpdateRsp = fwUpdateRsp;
	}

	public void setFwUpdateStatus(DmFirmwareUpdateStatus fwUpdateStatus) {
		this.fwUpdateStatus = fwUpdateStatus;
	}

	public void setFwChunkAck(DmFirmwareChunkAck fwChunkAck) {
		this.fwChunkAck = fwChunkAck;
	}

	public void setClearAllQueuesRsp(DmClearAllQueuesResponse clearAllQueuesRsp) {
		this.clearAllQueuesRsp = clearAllQueuesRsp;
	}

	public void setRebootRsp(DmRebootResponse rebootRsp) {
		this.rebootRsp = rebootRsp;
	}

	public void setShutdownRsp(DmShutdownResponse shutdownRsp) {
		this.shutdownRsp = shutdownRsp;
	}

	public void setFwVersionRsp(DmFirmwareVersionResponse fwVersionRsp) {
		this.fwVersionRsp = fwVersionRsp;
	}

	public void setDutyCycleRsp(DmDutyCycleResponse dutyCycleRsp) {
		this.dutyCycleRsp = dutyCycleRsp;
	}

	public void setRadioEventsRsp(DmRadioEventsResponse radioEventsRsp) {
		this.radioEventsRsp = radioEventsRsp;
	}

	public void setIfVersionRsp(DmInterfaceVersionResponse ifVersionRsp) {
		this.ifVersionRsp = ifVersionRsp;
	}

	public void setTxBlockerRsp(DmTxBlockerResponse txBlockerRsp) {
		this.txBlockerRsp = txBlockerRsp;
	}

	public void setBatteryStatusRsp(DmBatteryStatusResponse batteryStatusRsp) {
		this.batteryStatusRsp = batteryStatusRsp;
	}

	public void setSystemFailureInd(DmSystemFailureIndication systemFailureInd) {
		this.systemFailureInd = systemFailureInd;
	}

	// Null removes the tracingLog element, which is otherwise the last one written.
	public void setTracingLog(DmTracingLog tracingLog) {
		this.tracingLog = tracingLog;
	}
	
}
