/*
 * Builds outgoing secondary-protocol requests and writes them to the link layer returned by the
 * inherited getLinkLayer(). Each send method and processFrame follow the same path: read the link
 * layer's protocol version, treat null as DM_SECONDARY_V1R0, then either build the msgpack-side
 * entity and call writeDmMessage, or build the XML-side entity of the same simple name and call
 * writeMomoMessage. Any other version only logs a warning and sends nothing. Write failures are
 * logged and not rethrown, so no method returns a result or reports a failed send. The constructor
 * wires one handler object into all five link-layer callbacks and takes a process-wide instance
 * number from a shared static counter.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary;

import com.bridetra.metering.izar.com.lib.codec.XmlBinding;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOResponseDelayModeC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTRAcknowledgement;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFrameFormat;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmHPTSTime;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRadioBand;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxInfo;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataId;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataId;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKeepAliveRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPriority;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioModeSelector;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseDelayMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataTC;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeRequest;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxMetaDataTC;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTO;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommand;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequence;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCommandSequences;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumModuleType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.protocol.secondary.device.SecondaryDevice;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.EnumSecondaryProtocolVersion;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.SecondaryProtocolInterface;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.CallbackRegistry;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.ExceptionListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.DataListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.FirmwareListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.KeepAliveListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.TelegramCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareChunk;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarCommandTransactionObject;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway.IzarKeepAliveRequest;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Sends requests of the secondary protocol, either in the DM (msgpack) or in the MOMO (XML) format,
 * depending on the protocol version of the link layer.
 */
public final class SecondaryProtocolSender extends SecondaryDevice {
    private static final Logger logger = LoggerFactory.getLogger(SecondaryProtocolSender.class);

    /**
     * Each call creates a new random UUID string as the transaction id. The id is placed only in
     * the outgoing message and is not returned to the caller.
     */
    public final void sendBatteryStatusRequest() {
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        // A link layer that has not reported a version yet is handled as DM_SECONDARY_V1R0, so the
        // msgpack path is the default. getProtocolVersion is called a second time for the non-null
        // case, and that second value is the one switched on.
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface.getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        // Both known cases return right after their write attempt. Only the default branch reaches
        // the end of the method, after a warning, without writing anything.
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Perform  battery status request...");
                {
                    // The fully qualified name selects the msgpack entity, because the simple name
                    // DmBatteryStatusRequest is imported from the XML package used in the MOMO
                    // branch below.
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusRequest request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusRequest();

                    request.setTransactionId(UUID.randomUUID().toString());

                    // Only IOException is caught here. Any other exception from the write
                    // propagates to the caller.
                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                    } catch (IOException ex) {
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            case MOMO:
                logger.info("Perform  battery status request...");
                {
                    DmBatteryStatusRequest tiRequest = new DmBatteryStatusRequest();

                    tiRequest.setTransactionId(UUID.randomUUID().toString());

                    try {
                        secondaryProtocolInterface.writeMomoMessage(tiRequest);
                    } catch (IOException e) {
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * Requests the firmware version, with a fresh UUID transaction id, in the format selected by
     * the link layer's protocol version. Null again falls back to the msgpack form.
     */
    public final void sendFirmwareVersionRequest() {
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface.getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Perform  firmware version request...");
                {
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionRequest request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionRequest();
                    request.setTransactionId(UUID.randomUUID().toString());

                    // Unlike the other senders, this block catches Throwable. Any failure of the
                    // write, not only an IOException, is printed to standard error and logged, and
                    // never reaches the caller.
                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            case MOMO:
                logger.info("Perform  firmware version request...");
                {
                    DmFirmwareVersionRequest tiRequest = new DmFirmwareVersionRequest();
                    tiRequest.setTransactionId(UUID.randomUUID().toString());

                    try {
                        secondaryProtocolInterface.writeMomoMessage(tiRequest);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * Turns a command transaction object into a wireless M-Bus CTO holding one command sequence,
     * with the commands in the order getCommands returns them. A null telegram returns at once,
     * without logging. Enum conversions of the telegram's text fields happen outside the try
     * blocks, so a conversion failure escapes this method instead of being logged.
     */
    public final void sendCommandTransaction(IzarCommandTransactionObject telegram) {

        if (telegram == null) return;
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface.getProtocolVersion() == null ?
                EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Sending cto...");
                {
                    // The msgpack CTO is built as a tree: generic basics, receive info with C-mode
                    // metadata and a timestamp, transmit metadata, and the command sequences. Each
                    // child is attached to its parent before its own fields are filled in.
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTO request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTO();
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOBasics generic = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOBasics();
                    request.setGeneric(generic);
                    generic.setDeviceAddress(telegram.getDeviceUid());
                    // The response type is fixed to EXTENDED in both formats, whatever the
                    // telegram holds.
                    generic.setResponseType(com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmResponseType.EXTENDED);
                    generic.setPriority(com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPriority.valueOf(telegram.getPriority()));
                    // The value sent is the telegram's validity time minus the link layer's
                    // session id. For example, a validity time of 3600 and a session id of 1200
                    // write 2400. The MOMO branch applies the same subtraction.
                    generic.setValidityTime(telegram.getValidityTime() - getLinkLayer().getSessionId());
                    DmRxInfo rxInfo = new DmRxInfo();
                    request.setRxInfo(rxInfo);
                    // The telegram's raw data is forwarded as the received frame of the CTO.
                    rxInfo.setRx(telegram.getRawData());
                    DmRxMetaData rxMeta = new DmRxMetaData();
                    // The metadata id is set to C to match the C-mode metadata object attached two
                    // lines below.
                    rxMeta.setRxMetaDataId(DmRxMetaDataId.C);
                    rxInfo.setRxMeta(rxMeta);
                    DmRxMetaDataC mdC = new DmRxMetaDataC();
                    rxMeta.setMdC(mdC);

                    // The selector text is parsed with the XML-side DmRadioMode enum even on this
                    // msgpack path. A result of C1A chooses frame format A, and every other mode
                    // that parses chooses B.
                    if (DmRadioMode.valueOf(telegram.getRadioModeSelector()) == DmRadioMode.C1A) {
                        mdC.setFrameFormat(DmFrameFormat.A);
                    } else {
                        mdC.setFrameFormat(DmFrameFormat.B);
                    }
                    // The direction is always UL, and the RSSI is copied unchanged.
                    mdC.setDirection(DmDirection.UL);
                    mdC.setRssi(telegram.getRssi());
                    // The band is converted without a prior emptiness check, unlike in
                    // sendKeepAliveRequest, so this method needs a band name that valueOf accepts.
                    mdC.setBand(DmRadioBand.valueOf(telegram.getRadioBand()));
                    // The timestamp takes its value from getPps, its reference from getRef and its
                    // epoch from getEpoch.
                    DmHPTSTime hpts = new DmHPTSTime();
                    hpts.setValue(telegram.getPps());
                    hpts.setRef(telegram.getRef());
                    hpts.setEpoch(telegram.getEpoch());
                    rxInfo.setHpts(hpts);
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData txMeta = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData();
                    DmTxMetaDataC mdCTx = new DmTxMetaDataC();
                    txMeta.setMdC(mdCTx);
                    txMeta.setTxMetaDataId(DmTxMetaDataId.C);
                    // The transmit band is fixed to O, independent of the receive band taken from
                    // the telegram.
                    mdCTx.setBand(DmRadioBand.O);
                    // The telegram's delay-mode text is converted into the C-mode response delay
                    // enum of the msgpack package.
                    mdCTx.setResponseDelayMode(DmCTOResponseDelayModeC.valueOf(telegram.getResponseDelayMode()));
                    request.setTxMeta(txMeta);
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequences seqs = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequences();
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequence seq = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommandSequence();
                    // The message counter range is copied as is: the start goes to startFrom and
                    // the end to startEnd.
                    seq.setStartFrom(telegram.getMessageCounterStart());
                    seq.setStartEnd(telegram.getMessageCounterEnd());

                    // Each holder's text names the M-Bus message type, and its bytes become the
                    // command's hex payload.
                    for (ITask.ByteAndStringHolder commandData : telegram.getCommands()) {
                        com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommand cmd = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCommand();
                        cmd.setType(com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMBusMessageType.valueOf(commandData.getText()));
                        byte[] commandDataValue = commandData.getBytes();

                        // A command without bytes is still added, with empty data, so the sequence
                        // keeps one entry for each holder.
                        if (commandDataValue == null) {
                            cmd.setData("");
                        } else {
                            cmd.setData(new HexString(commandDataValue).toString());
                        }

                        seq.getCommand().add(cmd);
                    }

                    // Exactly one sequence is added, so every command of the telegram travels in
                    // that single sequence.
                    seqs.getSequence().add(seq);
                    request.setSequences(seqs);
                    // Unlike the parameterless senders, this method takes the transaction id from
                    // the telegram instead of generating a UUID.
                    request.setTransactionId(telegram.getTransactionId());
                    // The AID is fixed at 0 here and in every other message that sets it in this
                    // class.
                    request.setAID(0);

                    // The XML rendering is logged only after writeDmMessage returns without an
                    // exception. A failed write logs only the error.
                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                        logger.info(XmlBinding.toXml(request));
                    } catch (IOException ex) {
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            case MOMO:
                logger.info("Sending cto...");
                {
                    // The XML CTO fixes the transmit type to C2 and sets the response delay mode
                    // on the CTO itself instead of in the transmit metadata. No receive data,
                    // RSSI, band or timestamp are part of this form.
                    DmWMBusCTO tiRequest = new DmWMBusCTO();
                    DmTxMetaData txMeta = new DmTxMetaData();
                    DmTxMetaDataTC mdc = new DmTxMetaDataTC();
                    txMeta.setTc(mdc);
                    mdc.setType(DmRadioModeSelector.C2);
                    tiRequest.setTxMeta(txMeta);
                    DmCTOBasics ctoBasics = new DmCTOBasics();
                    tiRequest.setGeneric(ctoBasics);
                    // The subtraction is the same as in the msgpack branch: validity time minus
                    // the session id.
                    ctoBasics.setValidityTime(telegram.getValidityTime() - (getLinkLayer().getSessionId()));
                    ctoBasics.setPriority(DmPriority.valueOf(telegram.getPriority()));
                    ctoBasics.setDeviceAddress(telegram.getDeviceUid());
                    ctoBasics.setResponseType(DmResponseType.EXTENDED);
                    tiRequest.setTransactionId(telegram.getTransactionId());
                    tiRequest.setResponseDelayMode(DmResponseDelayMode.valueOf(telegram.getResponseDelayMode()));
                    tiRequest.setAID(0);
                    DmWMBusCommandSequences seqs = new DmWMBusCommandSequences();
                    DmWMBusCommandSequence seq = new DmWMBusCommandSequence();
                    seq.setStartFrom(telegram.getMessageCounterStart());
                    seq.setStartEnd(telegram.getMessageCounterEnd());

                    // This loop mirrors the msgpack loop, but the XML command carries its hex
                    // payload through setValue instead of setData.
                    for (ITask.ByteAndStringHolder commandData : telegram.getCommands()) {
                        DmWMBusCommand cmd = new DmWMBusCommand();
                        cmd.setType(DmMBusMessageType.valueOf(commandData.getText()));
                        byte[] commandDataValue = commandData.getBytes();

                        // As above, a holder with null bytes gives a command with an empty value
                        // instead of being skipped.
                        if (commandDataValue == null) {
                            cmd.setValue("");
                        } else {
                            cmd.setValue(new HexString(commandDataValue).toString());
                        }

                        seq.getCommand().add(cmd);
                    }

                    seqs.getSequence().add(seq);
                    tiRequest.setSequences(seqs);

                    // Here the XML is logged before the write, so it appears in the log even when
                    // writeMomoMessage then throws.
                    try {
                        logger.info(XmlBinding.toXml(tiRequest));
                        secondaryProtocolInterface.writeMomoMessage(tiRequest);
                    } catch (IOException e) {
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * The argument must be an IzarFirmwareChunk. Any other type fails with ClassCastException at
     * the cast, and null passes the cast but fails at the first getter. No transaction id is set
     * on a chunk.
     */
    public final void sendFirmwareChunk(Object arg) {
        IzarFirmwareChunk chunk = (IzarFirmwareChunk) arg;
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface.getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunk request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunk();
                // The chunk number and value are copied unchanged. Ordering and numbering of
                // chunks are left to the caller.
                request.setChunkNbr(chunk.getNumber());
                request.setValue(chunk.getValue());
                logger.info("Sending firmware chunk");

                try {
                    secondaryProtocolInterface.writeDmMessage(request);
                } catch (IOException ex) {
                    logger.error("I/O error while attaching transceiver...", ex);
                }

                return;
            case MOMO:
                // The fully qualified XML-side name is needed because DmFirmwareChunk is not
                // imported and the msgpack class of the same simple name is used above.
                com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunk momoChunk = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunk();
                momoChunk.setChunkNbr(chunk.getNumber());
                momoChunk.setValue(chunk.getValue());
                logger.info("Sending firmware chunk");

                try {
                    secondaryProtocolInterface.writeMomoMessage(momoChunk);
                } catch (IOException e) {
                    logger.error("I/O error while attaching transceiver...", e);
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * Acknowledges a transaction by echoing the caller's id. The msgpack form is a
     * DmCTRAcknowledgement, while the XML form is the imported DmCTOAcknowledgement.
     */
    public final void sendCtrAcknowledgement(String transactionId) {
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface
                .getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();

        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Perform ctr ack...");

                {
                    DmCTRAcknowledgement request = new DmCTRAcknowledgement();
                    // No UUID is generated here, so the acknowledgement carries exactly the id
                    // passed in.
                    request.setTransactionId(transactionId);

                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                    } catch (IOException ex) {
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            case MOMO:
                logger.info("Perform ctr ack...");

                {
                    DmCTOAcknowledgement tiRequest = new DmCTOAcknowledgement();
                    tiRequest.setTransactionId(transactionId);

                    try {
                        secondaryProtocolInterface.writeMomoMessage(tiRequest);
                    } catch (IOException e) {
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * The argument must be an IzarKeepAliveRequest, cast without a type check. It is then sent in
     * the msgpack or XML keep-alive form chosen by the protocol version.
     */
    public final void sendKeepAliveRequest(Object packet) {
        IzarKeepAliveRequest requestFields = (IzarKeepAliveRequest) packet;
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface
                .getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Perform keep alive request...");
                {
                    // The msgpack keep-alive copies the receive and transmit metadata layout of
                    // the CTO. The device address and duration are set on the request itself.
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeepAliveRequest request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeepAliveRequest();
                    DmRxInfo rxInfo = new DmRxInfo();
                    request.setRxInfo(rxInfo);
                    rxInfo.setRx(requestFields.getRawData());
                    DmRxMetaData rxMeta = new DmRxMetaData();
                    rxMeta.setRxMetaDataId(DmRxMetaDataId.C);
                    rxInfo.setRxMeta(rxMeta);
                    DmRxMetaDataC mdC = new DmRxMetaDataC();
                    rxMeta.setMdC(mdC);

                    // The keep-alive reads getRadioMode, whereas the CTO reads
                    // getRadioModeSelector. C1A still maps to frame format A and any other mode to
                    // B.
                    if (DmRadioMode.valueOf(requestFields.getRadioMode()) == DmRadioMode.C1A) {
                        mdC.setFrameFormat(DmFrameFormat.A);
                    } else {
                        mdC.setFrameFormat(DmFrameFormat.B);
                    }
                    mdC.setDirection(DmDirection.UL);
                    mdC.setRssi(requestFields.getRssi());

                    // StringUtils.isNotEmpty is false for both null and the empty string, so in
                    // either case the band stays unset instead of failing in valueOf.
                    if (StringUtils.isNotEmpty(requestFields.getRadioBand())) {
                        mdC.setBand(DmRadioBand.valueOf(requestFields.getRadioBand()));
                    }
                    DmHPTSTime hpts = new DmHPTSTime();
                    hpts.setValue(requestFields.getPps());
                    hpts.setRef(requestFields.getRef());
                    hpts.setEpoch(requestFields.getEpoch());
                    rxInfo.setHpts(hpts);
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData txMeta = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData();
                    txMeta.setTxMetaDataId(DmTxMetaDataId.C);
                    request.setTxMeta(txMeta);
                    DmTxMetaDataC mdc = new DmTxMetaDataC();
                    // As in the CTO, the transmit band is fixed to O and the delay mode is
                    // converted into the C-mode enum.
                    mdc.setBand(DmRadioBand.O);
                    mdc.setResponseDelayMode(DmCTOResponseDelayModeC.valueOf(requestFields.getResponseDelayMode()));
                    txMeta.setMdC(mdc);
                    // The device address and duration are taken unchanged from the request fields,
                    // with no range check.
                    request.setDeviceAddress(requestFields.getDeviceAddress());
                    request.setDuration(requestFields.getDuration());
                    request.setAID(0);
                    logger.info("Sending keep alive request");

                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                    } catch (IOException ex) {
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            case MOMO:
                logger.info("Perform  keep alive request...");
                {
                    // The XML keep-alive puts the raw data and pps directly on the request. The
                    // radio mode and RSSI go into the receive metadata, and the transmit type is
                    // parsed from the radio mode selector instead of being fixed to C2 as in the
                    // CTO.
                    DmKeepAliveRequest tiRequest = new DmKeepAliveRequest();
                    tiRequest.setRx(requestFields.getRawData());
                    com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaData rxMeta = new com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaData();
                    tiRequest.setRxMeta(rxMeta);
                    DmRxMetaDataTC mdC = new DmRxMetaDataTC();
                    rxMeta.setTc(mdC);
                    mdC.setMode(DmRadioMode.valueOf(requestFields.getRadioMode()));
                    mdC.setRssi(requestFields.getRssi());
                    DmTxMetaData txMeta = new DmTxMetaData();
                    tiRequest.setTxMeta(txMeta);
                    DmTxMetaDataTC tc = new DmTxMetaDataTC();
                    txMeta.setTc(tc);
                    // A selector text that DmRadioModeSelector.valueOf rejects escapes the method,
                    // since the conversion happens outside the try.
                    tc.setType(DmRadioModeSelector.valueOf(requestFields.getRadioModeSelector()));
                    tiRequest.setDuration(requestFields.getDuration());
                    tiRequest.setResponseDelayMode(DmResponseDelayMode.valueOf(requestFields.getResponseDelayMode()));
                    tiRequest.setAID(0);
                    tiRequest.setPps(requestFields.getPps());
                    logger.info("Sending keep alive request");

                    try {
                        secondaryProtocolInterface.writeMomoMessage(tiRequest);
                    } catch (IOException e) {
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * Announces a firmware image of imageSize to the device, in the format selected by the
     * protocol version. The size is passed through unchanged, with no check for zero or negative
     * values, and no transaction id is set.
     */
    public final void sendFirmwareUpdateRequest(int imageSize) {
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface
                .getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateRequest request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateRequest();
                request.setImageSize(imageSize);
                logger.info("Sending firmware update request");

                try {
                    secondaryProtocolInterface.writeDmMessage(request);
                } catch (IOException ex) {
                    logger.error("I/O error while attaching transceiver...", ex);
                }

                return;
            case MOMO:
                DmFirmwareUpdateRequest momoRequest = new DmFirmwareUpdateRequest();
                momoRequest.setImageSize(imageSize);
                logger.info("Sending firmware update request");

                try {
                    secondaryProtocolInterface.writeMomoMessage(momoRequest);
                } catch (IOException e) {
                    logger.error("I/O error while attaching transceiver...", e);
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }

    /**
     * The counter is shared by all instances. Because incrementAndGet is atomic, concurrent
     * constructions get distinct numbers: the first instance gets 1, the next 2, and so on.
     */
    private static final AtomicInteger nextInstanceId = new AtomicInteger();

    /**
     * Constructs the secondary protocol sender and registers the handler at the callbacks of the link layer.
     */
    public SecondaryProtocolSender(IPhysicalWriterReader communicationInterface, SecondaryProtocol handler) {
        // getLinkLayer() is called right after this, so the link layer must be available once the
        // superclass constructor returns.
        super(EnumModuleType.RDC_MOTION, nextInstanceId.incrementAndGet(), communicationInterface, true);

        // The same handler fills all five callback slots, each through a cast. The handler must
        // implement DataListener, FirmwareListener, KeepAliveListener, ExceptionListener and
        // TelegramCallback, or construction fails with ClassCastException at the first missing
        // interface.
        CallbackRegistry callbackRegistry = getLinkLayer().getCallbacks();
        callbackRegistry.setReadyListener((DataListener) handler);
        callbackRegistry.setFrameListener((FirmwareListener) handler);
        callbackRegistry.setStatusListener((KeepAliveListener) handler);
        callbackRegistry.setExceptionListener((ExceptionListener) handler);
        callbackRegistry.setTimeoutListener((TelegramCallback) handler);
    }

    /**
     * Sends a system time request with a fresh UUID transaction id in the negotiated format. No
     * incoming data is read here.
     */
    @Override
    public final void processFrame() {
        SecondaryProtocolInterface secondaryProtocolInterface = this.getLinkLayer();
        EnumSecondaryProtocolVersion secondaryProtocolVersion = secondaryProtocolInterface
                .getProtocolVersion() == null
                ? EnumSecondaryProtocolVersion.DM_SECONDARY_V1R0
                : secondaryProtocolInterface.getProtocolVersion();
        switch (secondaryProtocolVersion) {
            case DM_SECONDARY_V1R0:
                logger.info("Perform time sync...");
                {
                    com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeRequest request = new com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeRequest();

                    request.setTransactionId(UUID.randomUUID().toString());

                    try {
                        secondaryProtocolInterface.writeDmMessage(request);
                    } catch (IOException ex) {
                        logger.error("I/O error while attaching transceiver...", ex);
                    }
                }

                return;
            // The XML branch sends the imported DmSystemTimeRequest with its own new UUID, so the
            // two branches never share an id.
            case MOMO:
                logger.info("Perform time sync...");
                {
                    DmSystemTimeRequest momoRequest = new DmSystemTimeRequest();
                    momoRequest.setTransactionId(UUID.randomUUID().toString());

                    try {
                        secondaryProtocolInterface.writeMomoMessage(momoRequest);
                    } catch (IOException e) {
                        logger.error("I/O error while attaching transceiver...", e);
                    }
                }

                return;
            default:
                logger.warn("Unsupported version of the protocol...");
        }
    }
}
