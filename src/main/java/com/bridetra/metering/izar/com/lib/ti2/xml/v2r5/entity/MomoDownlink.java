/*
 * Maps the momoDownlink element for the Simple XML framework as a container of optional request
 * elements, each held in its own field of its own Dm type. Every element is optional and the class
 * has no attributes, so reading an empty momoDownlink yields an object with all fields null. The
 * fields are independent: nothing here stops several requests being set at once or forces any to
 * be set, and a write emits each non-null one in the @Order sequence. Accessors are plain field
 * reads and writes, so any rule about which requests may be combined must be kept by the callers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The element order matches the field declaration order; a new request field should be added here
 * as well so its place in the output is fixed.
 */
@Root(name = "momoDownlink")
@Namespace(reference = "http://www.vendor.example/")
@Order(elements = {
        "keepAliveReq",
        "llAddReq",
        "llClearReq",
        "llGetReq",
        "systemTimeReq",
        "memUtilReq",
        "fwUpdateReq",
        "fwUpdateAbortReq",
        "fwChunk",
        "clearAllQueuesReq",
        "rebootReq",
        "shutdownReq",
        "fwVersionReq",
        "dutyCycleReq",
        "radioEventsReq",
        "ifVersionReq",
        "txBlockerReq",
        "batteryStatusReq",
        "tracingRequest"
}, attributes = {})
public class MomoDownlink {

    // Like every field below, optional and left null when its element is absent from the input.
    @Element(required = false, name = "keepAliveReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmKeepAliveRequest keepAliveReq;

    // llAddReq, llClearReq and llGetReq hold three distinct request types that share the ll prefix
    // in their element names.
    @Element(required = false, name = "llAddReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListAddRequest llAddReq;

    @Element(required = false, name = "llClearReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListClearRequest llClearReq;

    @Element(required = false, name = "llGetReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListGetRequest llGetReq;

    @Element(required = false, name = "systemTimeReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmSystemTimeRequest systemTimeReq;

    @Element(required = false, name = "memUtilReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmMemoryUtilizationRequest memUtilReq;

    // fwUpdateReq, fwUpdateAbortReq and fwChunk are separate optional fields; whether they may
    // appear together in one downlink is not checked here.
    @Element(required = false, name = "fwUpdateReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateRequest fwUpdateReq;

    @Element(required = false, name = "fwUpdateAbortReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateAbortRequest fwUpdateAbortReq;

    // Holds a single DmFirmwareChunk, so one momoDownlink can carry at most one chunk element
    // under this name.
    @Element(required = false, name = "fwChunk")
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareChunk fwChunk;

    @Element(required = false, name = "clearAllQueuesReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmClearAllQueuesRequest clearAllQueuesReq;

    // rebootReq and shutdownReq are independent fields, so both may be set in the same object and
    // both will then be written.
    @Element(required = false, name = "rebootReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmRebootRequest rebootReq;

    @Element(required = false, name = "shutdownReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmShutdownRequest shutdownReq;

    @Element(required = false, name = "fwVersionReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareVersionRequest fwVersionReq;

    @Element(required = false, name = "dutyCycleReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmDutyCycleRequest dutyCycleReq;

    @Element(required = false, name = "radioEventsReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmRadioEventsRequest radioEventsReq;

    @Element(required = false, name = "ifVersionReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmInterfaceVersionRequest ifVersionReq;

    @Element(required = false, name = "txBlockerReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmTxBlockerRequest txBlockerReq;

    @Element(required = false, name = "batteryStatusReq")
    @Namespace(reference = "http://www.vendor.example/")
    private DmBatteryStatusRequest batteryStatusReq;

    // The element name here is tracingRequest, not the Req suffix the other elements use; the XML
    // name string must be kept exactly as written when renaming the field.
    @Element(required = false, name = "tracingRequest")
    @Namespace(reference = "http://www.vendor.example/")
    private DmTracingRequest tracingRequest;

    // Simple needs this no-argument constructor to create the instance before setting fields by
    // reflection.
    public MomoDownlink() {
        super();
    }

    // Accessors are sorted by name, not by the element order used for output.
    public DmBatteryStatusRequest getBatteryStatusReq() {
        return batteryStatusReq;
    }

    public DmClearAllQueuesRequest getClearAllQueuesReq() {
        return clearAllQueuesReq;
    }

    public DmDutyCycleRequest getDutyCycleReq() {
        return dutyCycleReq;
    }

    public DmFirmwareChunk getFwChunk() {
        return fwChunk;
    }

    public DmFirmwareUpdateAbortRequest getFwUpdateAbortReq() {
        return fwUpdateAbortReq;
    }

    public DmFirmwareUpdateRequest getFwUpdateReq() {
        return fwUpdateReq;
    }

    public DmFirmwareVersionRequest getFwVersionReq() {
        return fwVersionReq;
    }

    public DmInterfaceVersionRequest getIfVersionReq() {
        return ifVersionReq;
    }

    public DmKeepAliveRequest getKeepAliveReq() {
        return keepAliveReq;
    }

    public DmLurkListAddRequest getLlAddReq() {
        return llAddReq;
    }

    public DmLurkListClearRequest getLlClearReq() {
        return llClearReq;
    }

    public DmLurkListGetRequest getLlGetReq() {
        return llGetReq;
    }

    public DmMemoryUtilizationRequest getMemUtilReq() {
        return memUtilReq;
    }

    public DmRadioEventsRequest getRadioEventsReq() {
        return radioEventsReq;
    }

    public DmRebootRequest getRebootReq() {
        return rebootReq;
    }

    public DmShutdownRequest getShutdownReq() {
        return shutdownReq;
    }

    public DmSystemTimeRequest getSystemTimeReq() {
        return systemTimeReq;
    }

    // Returns the value read from the tracingRequest element, or null when it was absent.
    public DmTracingRequest getTracingRequest() {
        return tracingRequest;
    }

    public DmTxBlockerRequest getTxBlockerReq() {
        return txBlockerReq;
    }

    // Setters accept null, which clears the request so it is left out of the next write.
    public void setBatteryStatusReq(DmBatteryStatusRequest batteryStatusReq) {
        this.batteryStatusReq = batteryStatusReq;
    }

    public void setClearAllQueuesReq(DmClearAllQueuesRequest clearAllQueuesReq) {
        this.clearAllQueuesReq = clearAllQueuesReq;
    }

    public void setDutyCycleReq(DmDutyCycleRequest dutyCycleReq) {
        this.dutyCycleReq = dutyCycleReq;
    }

    public void setFwChunk(DmFirmwareChunk fwChunk) {
        this.fwChunk = fwChunk;
    }

    public void setFwUpdateAbortReq(DmFirmwareUpdateAbortRequest fwUpdateAbortReq) {
        this.fwUpdateAbortReq = fwUpdateAbortReq;
    }

    public void setFwUpdateReq(DmFirmwareUpdateRequest fwUpdateReq) {
        this.fwUpdateReq = fwUpdateReq;
    }

    public void setFwVersionReq(DmFirmwareVersionRequest fwVersionReq) {
        this.fwVersionReq = fwVersionReq;
    }

    public void setIfVersionReq(DmInterfaceVersionRequest ifVersionReq) {
        this.ifVersionReq = ifVersionReq;
    }

    public void setKeepAliveReq(DmKeepAliveRequest keepAliveReq) {
        this.keepAliveReq = keepAliveReq;
    }

    public void setLlAddReq(DmLurkListAddRequest llAddReq) {
        this.llAddReq = llAddReq;
    }

    public void setLlClearReq(DmLurkListClearRequest llClearReq) {
        this.llClearReq = llClearReq;
    }

    public void setLlGetReq(DmLurkListGetRequest llGetReq) {
        this.llGetReq = llGetReq;
    }

    public void setMemUtilReq(DmMemoryUtilizationRequest memUtilReq) {
        this.memUtilReq = memUtilReq;
    }

    public void setRadioEventsReq(DmRadioEventsRequest radioEventsReq) {
        this.radioEventsReq = radioEventsReq;
    }

    public void setRebootReq(DmRebootRequest rebootReq) {
        this.rebootReq = rebootReq;
    }

    public void setShutdownReq(DmShutdownRequest shutdownReq) {
        this.shutdownReq = shutdownReq;
    }

    public void setSystemTimeReq(DmSystemTimeRequest systemTimeReq) {
        this.systemTimeReq = systemTimeReq;
    }

    // Sets the field written under the tracingRequest element name.
    public void setTracingRequest(DmTracingRequest tracingRequest) {
        this.tracingRequest = tracingRequest;
    }

    // Replaces any earlier value; only one DmTxBlockerRequest is held at a time.
    public void setTxBlockerReq(DmTxBlockerRequest txBlockerReq) {
        this.txBlockerReq = txBlockerReq;
    }

}
