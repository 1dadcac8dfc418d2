/*
 * Maps one uplink message, as read or written by the Simple XML framework, onto a Java object: a
 * required messageId string plus thirty optional payload elements, each held in its own field of a
 * separate Dm type. When a document is read, Simple fills only the fields whose elements are
 * present and leaves the rest null. When one is written, each non-null field becomes a child
 * element, in the sequence set by the @Order list rather than by field declaration order. The
 * class holds no logic: getters and setters only read and store references, and the public
 * constants give known messageId values as strings. Nothing here ties a messageId to a particular
 * payload or checks how many payloads are set, so callers that build or read the object must keep
 * those two in agreement.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmUplink")
@Namespace(reference = "http://www.vendor.example/")
@Order(
    attributes = {
    },
    elements = {
        "messageId",
        "rxFrame",
        "txFrameRsp",
        "llAddRsp",
        "llClearRsp",
        "llGetRsp",
        "systemTimeRsp",
        "memUtilRsp",
        "fwUpdateRsp",
        "fwUpdateStatus",
        "fwChunkAck",
        "clearAllQueuesRsp",
        "rebootRsp",
        "shutdownRsp",
        "fwVersionRsp",
        "dutyCycleRsp",
        "transceiverStatisticsRsp",
        "ifVersionRsp",
        "batteryStatusRsp",
        "systemFailureInd",
        "msgPackParserErrorInd",
        "tracingRsp",
        "tracingLog",
        "ctoAck",
        "ctCancelRsp",
        "ctListRsp",
        "ctrWMBus",
        "ctStatusRsp",
        "trxGrpAddRsp",
        "trxGrpDelRsp",
        "trxGrpListRsp"
    }
)
public class DmUplink {
    
    // The thirty ids are strings because messageId is a String, so callers compare them with
    // equals on the exact text: "20" matches DM_MESSAGE_ID_UPLINK_20, while "020" or " 20" matches
    // none of them. The values run in blocks, 0 to 7, 20 to 26, 40 to 43, 60 to 62, 80 to 86, and
    // 100, with gaps between the blocks.
    public static final String DM_MESSAGE_ID_UPLINK_0 = "0";
    public static final String DM_MESSAGE_ID_UPLINK_1 = "1";
    public static final String DM_MESSAGE_ID_UPLINK_2 = "2";
    public static final String DM_MESSAGE_ID_UPLINK_3 = "3";
    public static final String DM_MESSAGE_ID_UPLINK_4 = "4";
    public static final String DM_MESSAGE_ID_UPLINK_5 = "5";
    public static final String DM_MESSAGE_ID_UPLINK_6 = "6";
    public static final String DM_MESSAGE_ID_UPLINK_7 = "7";
    public static final String DM_MESSAGE_ID_UPLINK_20 = "20";
    public static final String DM_MESSAGE_ID_UPLINK_21 = "21";
    public static final String DM_MESSAGE_ID_UPLINK_22 = "22";
    public static final String DM_MESSAGE_ID_UPLINK_23 = "23";
    public static final String DM_MESSAGE_ID_UPLINK_24 = "24";
    public static final String DM_MESSAGE_ID_UPLINK_25 = "25";
    public static final String DM_MESSAGE_ID_UPLINK_26 = "26";
    public static final String DM_MESSAGE_ID_UPLINK_40 = "40";
    public static final String DM_MESSAGE_ID_UPLINK_41 = "41";
    public static final String DM_MESSAGE_ID_UPLINK_42 = "42";
    public static final String DM_MESSAGE_ID_UPLINK_43 = "43";
    public static final String DM_MESSAGE_ID_UPLINK_60 = "60";
    public static final String DM_MESSAGE_ID_UPLINK_61 = "61";
    public static final String DM_MESSAGE_ID_UPLINK_62 = "62";
    public static final String DM_MESSAGE_ID_UPLINK_80 = "80";
    public static final String DM_MESSAGE_ID_UPLINK_81 = "81";
    public static final String DM_MESSAGE_ID_UPLINK_82 = "82";
    public static final String DM_MESSAGE_ID_UPLINK_83 = "83";
    public static final String DM_MESSAGE_ID_UPLINK_84 = "84";
    public static final String DM_MESSAGE_ID_UPLINK_85 = "85";
    public static final String DM_MESSAGE_ID_UPLINK_86 = "86";
    public static final String DM_MESSAGE_ID_UPLINK_100 = "100";
    
    
    // With required = false a document may omit this element: on read the field then stays null,
    // and on write a null field is simply not emitted. Every payload field below follows the same
    // pattern. Each one repeats the namespace reference so that its element is written in the same
    // namespace as the DmUplink root.
    @Element(name = "batteryStatusRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmBatteryStatusResponse batteryStatusRsp;
    
    @Element(name = "clearAllQueuesRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmClearAllQueuesResponse clearAllQueuesRsp;
    
    @Element(name = "ctCancelRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOCancelResponse ctCancelRsp;
    
    @Element(name = "ctListRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/") 
    private DmCTOListResponse ctListRsp;
    
    @Element(name = "ctStatusRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOStatusResponse ctStatusRsp;
    
    @Element(name = "ctoAck", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmCTOAcknowledgement ctoAck;
    
    // Holds a DmWMBusCTR, whose result and transactionId attributes and generic and frames
    // elements are all required. A ctrWMBus element that lacks any of them therefore makes the
    // whole uplink fail to read, even though this field itself is optional.
    @Element(name = "ctrWMBus", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmWMBusCTR ctrWMBus;

    @Element(name = "dutyCycleRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmDutyCycleResponse dutyCycleRsp;
    
    @Element(name = "fwChunkAck", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareChunkAck fwChunkAck;
    
    @Element(name = "fwUpdateRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateResponse fwUpdateRsp;
    
    // fwUpdateRsp and fwUpdateStatus are distinct elements with distinct types, and both may
    // appear in one uplink; @Order writes them one after the other, followed by fwChunkAck.
    @Element(name = "fwUpdateStatus", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareUpdateStatus fwUpdateStatus;
    
    @Element(name = "fwVersionRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmFirmwareVersionResponse fwVersionRsp;
    
    @Element(name = "ifVersionRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmInterfaceVersionResponse ifVersionRsp;
    
    @Element(name = "llAddRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListAddResponse llAddRsp;
    
    @Element(name = "llClearRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListClearResponse llClearRsp;
    
    @Element(name = "llGetRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmLurkListGetResponse llGetRsp;
    
    @Element(name = "memUtilRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmMemoryUtilizationResponse memUtilRsp;
    
    // The only required element: Simple rejects a document that lacks it, so every DmUplink read
    // from XML has a non-null messageId. Its text is taken as it stands, with no check that it
    // equals one of the constants above.
    @Element(name = "messageId", required = true)
    @Namespace(reference = "http://www.vendor.example/")
    private String messageId;
    
    @Element(name = "msgPackParserErrorInd", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmMsgPackParserErrorIndication msgPackParserErrorInd;
    
    @Element(name = "rebootRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmRebootResponse rebootRsp;
    
    @Element(name = "rxFrame", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmRxFrame rxFrame;
    
    @Element(name = "shutdownRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmShutdownResponse shutdownRsp;
    
    
    @Element(name = "systemFailureInd", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmSystemFailureIndication systemFailureInd;
 
    
    @Element(name = "systemTimeRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmSystemTimeResponse systemTimeRsp;

    
    // tracingLog and tracingRsp have different types, DmTracingLog and DmTracingLogResponse, and
    // different element names, so a tracingLog element never fills tracingRsp, and a tracingRsp
    // element never fills tracingLog.
    @Element(name = "tracingLog", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTracingLog tracingLog;
    
    @Element(name = "tracingRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTracingLogResponse tracingRsp;
    
    @Element(name = "transceiverStatisticsRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverStatisticsResponse transceiverStatisticsRsp;
    
    @Element(name = "trxGrpAddRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupAddResponse trxGrpAddRsp;

    @Element(name = "trxGrpDelRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupDeleteResponse trxGrpDelRsp;

    @Element(name = "trxGrpListRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTransceiverGroupListResponse trxGrpListRsp;
    
    // Declared last here, but written third, right after rxFrame, because @Order and not
    // declaration order governs the output.
    @Element(name = "txFrameRsp", required = false)
    @Namespace(reference = "http://www.vendor.example/")
    private DmTxFrameResponse txFrameRsp;

    // Each getter returns the stored reference directly and yields null whenever the matching
    // element was absent, so callers must null-check every payload they read. Only getMessageId is
    // sure to be non-null after a successful read.
    public DmBatteryStatusResponse getBatteryStatusRsp() {
        return batteryStatusRsp;
    }

    public DmClearAllQueuesResponse getClearAllQueuesRsp() {
        return clearAllQueuesRsp;
    }

    public DmCTOCancelResponse getCtCancelRsp() {
        return ctCancelRsp;
    }

    public DmCTOListResponse getCtListRsp() {
        return ctListRsp;
    }

    public DmCTOStatusResponse getCtStatusRsp() {
        return ctStatusRsp;
    }

    public DmCTOAcknowledgement getCtoAck() {
        return ctoAck;
    }

    public DmWMBusCTR getCtrWMBus() {
        return ctrWMBus;
    }

    public DmDutyCycleResponse getDutyCycleRsp() {
        return dutyCycleRsp;
    }

    public DmFirmwareChunkAck getFwChunkAck() {
        return fwChunkAck;
    }

    public DmFirmwareUpdateResponse getFwUpdateRsp() {
        return fwUpdateRsp;
    }

    public DmFirmwareUpdateStatus getFwUpdateStatus() {
        return fwUpdateStatus;
    }

    public DmFirmwareVersionResponse getFwVersionRsp() {
        return fwVersionRsp;
    }

    public DmInterfaceVersionResponse getIfVersionRsp() {
        return ifVersionRsp;
    }

    public DmLurkListAddResponse getLlAddRsp() {
        return llAddRsp;
    }

    public DmLurkListClearResponse getLlClearRsp() {
        return llClearRsp;
    }

    public DmLurkListGetResponse getLlGetRsp() {
        return llGetRsp;
    }

    public DmMemoryUtilizationResponse getMemUtilRsp() {
        return memUtilRsp;
    }

    // Returns the raw id text. Compare it with the DM_MESSAGE_ID_UPLINK_ constants using equals,
    // not ==, because the string built by the parser need not be the same object as the constant.
    public String getMessageId() {
        return messageId;
    }

    public DmMsgPackParserErrorIndication getMsgPackParserErrorInd() {
        return msgPackParserErrorInd;
    }

    public DmRebootResponse getRebootRsp() {
        return rebootRsp;
    }

    public DmRxFrame getRxFrame() {
        return rxFrame;
    }

    public DmShutdownResponse getShutdownRsp() {
        return shutdownRsp;
    }

    public DmSystemFailureIndication getSystemFailureInd() {
        return systemFailureInd;
    }

    public DmSystemTimeResponse getSystemTimeRsp() {
        return systemTimeRsp;
    }

    public DmTracingLog getTracingLog() {
        return tracingLog;
    }

    public DmTracingLogResponse getTracingRsp() {
        return tracingRsp;
    }

    public DmTransceiverStatisticsResponse getTransceiverStatisticsRsp() {
        return transceiverStatisticsRsp;
    }

    public DmTransceiverGroupAddResponse getTrxGrpAddRsp() {
        return trxGrpAddRsp;
    }

    public DmTransceiverGroupDeleteResponse getTrxGrpDelRsp() {
        return trxGrpDelRsp;
    }

    public DmTransceiverGroupListResponse getTrxGrpListRsp() {
        return trxGrpListRsp;
    }

    public DmTxFrameResponse getTxFrameRsp() {
        return txFrameRsp;
    }
    
    // Setters store the given reference without copying or validating it, so a later change to
    // that object shows up in this uplink. Passing null removes the element from the next
    // serialized output.
    public void setBatteryStatusRsp(DmBatteryStatusResponse batteryStatusRsp) {
        this.batteryStatusRsp = batteryStatusRsp;
    }

    public void setClearAllQueuesRsp(DmClearAllQueuesResponse clearAllQueuesRsp) {
        this.clearAllQueuesRsp = clearAllQueuesRsp;
    }

    public void setCtCancelRsp(DmCTOCancelResponse ctCancelRsp) {
        this.ctCancelRsp = ctCancelRsp;
    }

    public void setCtListRsp(DmCTOListResponse ctListRsp) {
        this.ctListRsp = ctListRsp;
    }

    public void setCtStatusRsp(DmCTOStatusResponse ctStatusRsp) {
        this.ctStatusRsp = ctStatusRsp;
    }

    public void setCtoAck(DmCTOAcknowledgement ctoAck) {
        this.ctoAck = ctoAck;
    }

    public void setCtrWMBus(DmWMBusCTR ctrWMBus) {
        this.ctrWMBus = ctrWMBus;
    }

    public void setDutyCycleRsp(DmDutyCycleResponse dutyCycleRsp) {
        this.dutyCycleRsp = dutyCycleRsp;
    }

    public void setFwChunkAck(DmFirmwareChunkAck fwChunkAck) {
        this.fwChunkAck = fwChunkAck;
    }

    public void setFwUpdateRsp(DmFirmwareUpdateResponse fwUpdateRsp) {
        this.fwUpdateRsp = fwUpdateRsp;
    }

    public void setFwUpdateStatus(DmFirmwareUpdateStatus fwUpdateStatus) {
        this.fwUpdateStatus = fwUpdateStatus;
    }

    public void setFwVersionRsp(DmFirmwareVersionResponse fwVersionRsp) {
        this.fwVersionRsp = fwVersionRsp;
    }

    public void setIfVersionRsp(DmInterfaceVersionResponse ifVersionRsp) {
        this.ifVersionRsp = ifVersionRsp;
    }

    public void setLlAddRsp(DmLurkListAddResponse llAddRsp) {
        this.llAddRsp = llAddRsp;
    }

    public void setLlClearRsp(DmLurkListClearResponse llClearRsp) {
        this.llClearRsp = llClearRsp;
    }

    public void setLlGetRsp(DmLurkListGetResponse llGetRsp) {
        this.llGetRsp = llGetRsp;
    }

    public void setMemUtilRsp(DmMemoryUtilizationResponse memUtilRsp) {
        this.memUtilRsp = memUtilRsp;
    }

    // Accepts any string, including null. A null messageId is not caught here, but it makes
    // serialization fail because the element is required.
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMsgPackParserErrorInd(DmMsgPackParserErrorIndication msgPackParserErrorInd) {
        this.msgPackParserErrorInd = msgPackParserErrorInd;
    }

    public void setRebootRsp(DmRebootResponse rebootRsp) {
        this.rebootRsp = rebootRsp;
    }

    // Several payloads may be set on one object; each non-null one is written after messageId, in
    // @Order sequence.
    public void setRxFrame(DmRxFrame rxFrame) {
        this.rxFrame = rxFrame;
    }

    public void setShutdownRsp(DmShutdownResponse shutdownRsp) {
        this.shutdownRsp = shutdownRsp;
    }

    public void setSystemFailureInd(DmSystemFailureIndication systemFailureInd) {
        this.systemFailureInd = systemFailureInd;
    }

    public void setSystemTimeRsp(DmSystemTimeResponse systemTimeRsp) {
        this.systemTimeRsp = systemTimeRsp;
    }

    public void setTracingLog(DmTracingLog tracingLog) {
        this.tracingLog = tracingLog;
    }

    public void setTracingRsp(DmTracingLogResponse tracingRsp) {
        this.tracingRsp = tracingRsp;
    }

    public void setTransceiverStatisticsRsp(DmTransceiverStatisticsResponse transceiverStatisticsRsp) {
        this.transceiverStatisticsRsp = transceiverStatisticsRsp;
    }

    public void setTrxGrpAddRsp(DmTransceiverGroupAddResponse trxGrpAddRsp) {
        this.trxGrpAddRsp = trxGrpAddRsp;
    }

    public void setTrxGrpDelRsp(DmTransceiverGroupDeleteResponse trxGrpDelRsp) {
        this.trxGrpDelRsp = trxGrpDelRsp;
    }

    public void setTrxGrpListRsp(DmTransceiverGroupListResponse trxGrpListRsp) {
        this.trxGrpListRsp = trxGrpListRsp;
    }

    public void setTxFrameRsp(DmTxFrameResponse txFrameRsp) {
        this.txFrameRsp = txFrameRsp;
    }

}
