/*
 * Models one downlink message as an XML element holding a required messageId and up to 27 optional
 * request elements, each of a different request type. Simple XML maps the private fields through
 * their annotations, the getters and setters only pass values through, and a null field is left
 * out of the output. Nothing here limits how many request fields are set at once, so every
 * non-null one is written. The message id constants are plain strings.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.vendor.example/")
@Order(elements = { "messageId", "txFrameReq", "keepAliveReq", "llAddReq", "llClearReq", "llGetReq",
        "systemTimeReq", "memUtilReq", "fwUpdateReq", "fwUpdateAbortReq", "fwChunk", "clearAllQueuesReq",
        "rebootReq", "shutdownReq", "fwVersionReq", "dutyCycleReq", "transceiverStatisticsReq", "ifVersionReq",
        "batteryStatusReq", "tracingRequest", "ctrAck", "ctCancelReq", "ctListReq", "ctoWMBus", "ctStatusReq",
        "trxGrpAddReq", "trxGrpDelReq", "trxGrpListReq" }, attributes = {})
@Root(name = "DmDownlink")
public class DmDownlink {

    // The ids are Strings, so compare them with equals rather than ==. They are listed in text
    // order, which places "100" between "1" and "2" and "40" after "4".
    public static final String DM_MESSAGE_ID_DOWNLINK_0 = "0";
    public static final String DM_MESSAGE_ID_DOWNLINK_1 = "1";
    public static final String DM_MESSAGE_ID_DOWNLINK_100 = "100";
    public static final String DM_MESSAGE_ID_DOWNLINK_2 = "2";
    public static final String DM_MESSAGE_ID_DOWNLINK_20 = "20";
    public static final String DM_MESSAGE_ID_DOWNLINK_21 = "21";
    public static final String DM_MESSAGE_ID_DOWNLINK_22 = "22";
    public static final String DM_MESSAGE_ID_DOWNLINK_23 = "23";
    public static final String DM_MESSAGE_ID_DOWNLINK_24 = "24";
    public static final String DM_MESSAGE_ID_DOWNLINK_25 = "25";
    public static final String DM_MESSAGE_ID_DOWNLINK_3 = "3";
    public static final String DM_MESSAGE_ID_DOWNLINK_4 = "4";
    public static final String DM_MESSAGE_ID_DOWNLINK_40 = "40";
    public static final String DM_MESSAGE_ID_DOWNLINK_41 = "41";
    public static final String DM_MESSAGE_ID_DOWNLINK_42 = "42";
    public static final String DM_MESSAGE_ID_DOWNLINK_43 = "43";
    public static final String DM_MESSAGE_ID_DOWNLINK_5 = "5";
    public static final String DM_MESSAGE_ID_DOWNLINK_60 = "60";
    public static final String DM_MESSAGE_ID_DOWNLINK_61 = "61";
    public static final String DM_MESSAGE_ID_DOWNLINK_62 = "62";
    public static final String DM_MESSAGE_ID_DOWNLINK_80 = "80";
    public static final String DM_MESSAGE_ID_DOWNLINK_81 = "81";
    public static final String DM_MESSAGE_ID_DOWNLINK_82 = "82";
    public static final String DM_MESSAGE_ID_DOWNLINK_83 = "83";
    public static final String DM_MESSAGE_ID_DOWNLINK_84 = "84";
    public static final String DM_MESSAGE_ID_DOWNLINK_85 = "85";
    public static final String DM_MESSAGE_ID_DOWNLINK_86 = "86";
    // Optional; written 19th, between ifVersionReq and tracingRequest. Each element repeats the
    // class namespace reference, and a new field should copy it to stay in the same namespace.
    @Element(name = "batteryStatusReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmBatteryStatusRequest batteryStatusReq;
    // Optional; written 12th, after fwChunk and before rebootReq.
    @Element(name = "clearAllQueuesReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmClearAllQueuesRequest clearAllQueuesReq;
    // Optional; 22nd in the output, between ctrAck and ctListReq.
    @Element(name = "ctCancelReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOCancelRequest ctCancelReq;
    // Optional; 23rd, between ctCancelReq and ctoWMBus.
    @Element(name = "ctListReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOListRequest ctListReq;
    // Optional; 25th, after ctoWMBus and before the three trxGrp elements.
    @Element(name = "ctStatusReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOStatusRequest ctStatusReq;
    // Optional; 24th, between ctListReq and ctStatusReq, so the ct-related elements stay grouped
    // from position 21 to 25.
    @Element(name = "ctoWMBus", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusCTO ctoWMBus;
    // Optional; 21st, directly after tracingRequest, and the first of the ct-related group.
    @Element(name = "ctrAck", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTRAcknowledgement ctrAck;
    // Optional; 16th, between fwVersionReq and transceiverStatisticsReq.
    @Element(name = "dutyCycleReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDutyCycleRequest dutyCycleReq;
    // Optional; 11th, between fwUpdateAbortReq and clearAllQueuesReq, closing the run of firmware
    // update elements at positions 9 to 11.
    @Element(name = "fwChunk", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareChunk fwChunk;
    // Optional; 10th, directly after fwUpdateReq.
    @Element(name = "fwUpdateAbortReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateAbortRequest fwUpdateAbortReq;
    // Optional; 9th, after memUtilReq, and the first of the firmware update elements.
    @Element(name = "fwUpdateReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateRequest fwUpdateReq;
    // Optional; 15th, between shutdownReq and dutyCycleReq, so it is not written next to the other
    // fw elements.
    @Element(name = "fwVersionReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareVersionRequest fwVersionReq;
    // Optional; 18th, between transceiverStatisticsReq and batteryStatusReq.
    @Element(name = "ifVersionReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmInterfaceVersionRequest ifVersionReq;
    // Optional; 3rd, directly after txFrameReq.
    @Element(name = "keepAliveReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmKeepAliveRequest keepAliveReq;
    // Optional; 4th. The three ll fields llAddReq, llClearReq and llGetReq are written together at
    // positions 4 to 6.
    @Element(name = "llAddReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListAddRequest llAddReq;
    // Optional; 5th, between llAddReq and llGetReq.
    @Element(name = "llClearReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListClearRequest llClearReq;
    // Optional; 6th, followed by systemTimeReq.
    @Element(name = "llGetReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListGetRequest llGetReq;
    // Optional; 8th, between systemTimeReq and fwUpdateReq.
    @Element(name = "memUtilReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmMemoryUtilizationRequest memUtilReq;
    // The only required element and the first one written. Reading XML without it fails even when
    // a request element is present, and it must be non-null before writing.
    @Element(name = "messageId", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String messageId;
    // Optional; 13th, between clearAllQueuesReq and shutdownReq.
    @Element(name = "rebootReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmRebootRequest rebootReq;
    // Optional; 14th, between rebootReq and fwVersionReq.
    @Element(name = "shutdownReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmShutdownRequest shutdownReq;
    // Optional; 7th, between llGetReq and memUtilReq.
    @Element(name = "systemTimeReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmSystemTimeRequest systemTimeReq;
    // The element name is tracingRequest, without the Req ending of its neighbours, and that exact
    // name is what @Order lists; written 20th.
    @Element(name = "tracingRequest", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTracingLogRequest tracingRequest;
    // Optional; 17th, between dutyCycleReq and ifVersionReq.
    @Element(name = "transceiverStatisticsReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverStatisticsRequest transceiverStatisticsReq;
    // Optional; 26th. The three trxGrp fields close the element at positions 26 to 28.
    @Element(name = "trxGrpAddReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupAddRequest trxGrpAddReq;
    // Optional; 27th, between trxGrpAddReq and trxGrpListReq.
    @Element(name = "trxGrpDelReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupDeleteRequest trxGrpDelReq;
    // Optional; 28th and last in the output.
    @Element(name = "trxGrpListReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupListRequest trxGrpListReq;
    // Optional; 2nd, directly after messageId and before every other request.
    @Element(name = "txFrameReq", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTxFrameRequest txFrameReq;

    // Every getter returns its field as held, so a request element absent from the read XML comes
    // back as null.
    public DmBatteryStatusRequest getBatteryStatusReq() {
        return batteryStatusReq;
    }

    public DmClearAllQueuesRequest getClearAllQueuesReq() {
        return clearAllQueuesReq;
    }

    public DmCTOCancelRequest getCtCancelReq() {
        return ctCancelReq;
    }

    public DmCTOListRequest getCtListReq() {
        return ctListReq;
    }

    public DmCTOStatusRequest getCtStatusReq() {
        return ctStatusReq;
    }

    public DmWMBusCTO getCtoWMBus() {
        return ctoWMBus;
    }

    public DmCTRAcknowledgement getCtrAck() {
        return ctrAck;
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

    // Null on an instance built by hand until setMessageId is called, and writing fails in that
    // state because the element is required.
    public String getMessageId() {
        return this.messageId;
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

    public DmTracingLogRequest getTracingRequest() {
        return tracingRequest;
    }

    public DmTransceiverStatisticsRequest getTransceiverStatisticsReq() {
        return transceiverStatisticsReq;
    }

    public DmTransceiverGroupAddRequest getTrxGrpAddReq() {
        return trxGrpAddReq;
    }

    public DmTransceiverGroupDeleteRequest getTrxGrpDelReq() {
        return trxGrpDelReq;
    }

    public DmTransceiverGroupListRequest getTrxGrpListReq() {
        return trxGrpListReq;
    }

    public DmTxFrameRequest getTxFrameReq() {
        return txFrameReq;
    }

    // Setters store the given reference; passing null drops that element from the next write.
    public void setBatteryStatusReq(DmBatteryStatusRequest batteryStatusReq) {
        this.batteryStatusReq = batteryStatusReq;
    }

    public void setClearAllQueuesReq(DmClearAllQueuesRequest clearAllQueuesReq) {
        this.clearAllQueuesReq = clearAllQueuesReq;
    }

    public void setCtCancelReq(DmCTOCancelRequest ctCancelReq) {
        this.ctCancelReq = ctCancelReq;
    }

    public void setCtListReq(DmCTOListRequest ctListReq) {
        this.ctListReq = ctListReq;
    }

    public void setCtStatusReq(DmCTOStatusRequest ctStatusReq) {
        this.ctStatusReq = ctStatusReq;
    }

    public void setCtoWMBus(DmWMBusCTO ctoWMBus) {
        this.ctoWMBus = ctoWMBus;
    }

    public void setCtrAck(DmCTRAcknowledgement ctrAck) {
        this.ctrAck = ctrAck;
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

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public void setTracingRequest(DmTracingLogRequest tracingRequest) {
        this.tracingRequest = tracingRequest;
    }

    public void setTransceiverStatisticsReq(DmTransceiverStatisticsRequest transceiverStatisticsReq) {
        this.transceiverStatisticsReq = transceiverStatisticsReq;
    }

    public void setTrxGrpAddReq(DmTransceiverGroupAddRequest trxGrpAddReq) {
        this.trxGrpAddReq = trxGrpAddReq;
    }

    public void setTrxGrpDelReq(DmTransceiverGroupDeleteRequest trxGrpDelReq) {
        this.trxGrpDelReq = trxGrpDelReq;
    }

    public void setTrxGrpListReq(DmTransceiverGroupListRequest trxGrpListReq) {
        this.trxGrpListReq = trxGrpListReq;
    }

    public void setTxFrameReq(DmTxFrameRequest txFrameReq) {
        this.txFrameReq = txFrameReq;
    }

}
