/*
 * Decodes MessagePack messages received from a secondary device into Dm entity objects, and passes
 * many of them to a ResponseHandler callback. Every message is an array of two items: an int
 * message id, then a body whose layout depends on that id. parseMessage reads the id and chooses a
 * branch. The private helpers decode nested bodies, and the small readers turn wire values into
 * enums, hex strings, transaction ids and doubles. All of them share one MessageUnpacker, whose
 * cursor only moves forward, so each value must be read in the exact order it was written. A wrong
 * array length throws IOException, and an unknown message id throws IllegalArgumentException.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.dispatch;

import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOCancelResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOCancelResult;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOListResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOResponseDelayModeC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOStatusReport;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTOStatusResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCTRResult;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmCarrierSpacing;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDataDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycle;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmDutyCycleResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateState;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmFrameFormat;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmHPTSTime;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmInterfaceVersionResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeyObject;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmKeyValue;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLoraCodeRate;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLoraDataRate;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkEntry;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListAddResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListAddResult;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListClearResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmLurkListGetResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMBusMessageType;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMemoryDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMemoryUtilization;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMemoryUtilizationResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMiotySubpacket;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmMsgPackParserErrorIndication;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPatternGroup;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPowerSupplyCapacityLevel;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPowerSupplyHealth;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmPowerSupplyStatus;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmR4Slot;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmR4Type;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRadioBand;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRebootResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRepetition;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmResponseType;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxFrame;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataBurst;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataId;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataLora;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataMioty;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataR4;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmRxMetaDataT;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmShutdownResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemFailureIndication;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTracingLog;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTracingLogResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransceiverStatisticsResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTransmissionSchedulerResult;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxFrameResponse;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaData;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataC;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataId;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxMetaDataMioty;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmVersionInfo;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmVersionInfoDetails;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusCTRResult;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusFrame;
import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmWMBusFrameSequence;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Value;
import org.msgpack.value.Variable;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parser for secondary message-pack incoming messages.
 */
public class SecondaryMessageParser {
    /**
     * Logs parser-error indications, tracing-log messages, transmit acknowledgements, and message
     * ids that are only logged and never decoded into entities.
     */
    private static final Logger log = LoggerFactory.getLogger(SecondaryMessageParser.class);

    /**
     * Shared instance. The class has no instance fields, so a call works only on the unpacker and
     * handler passed to it, and nothing carries over from one message to the next.
     */
    public static final SecondaryMessageParser INSTANCE = new SecondaryMessageParser();

    static {
        // instance is created but not kept
        new Persister(new AnnotationStrategy(), new Format(0));
    }

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private SecondaryMessageParser() {
    }

    /**
     * Decodes exactly one message, starting at the unpacker's current position. The handler is
     * called, where a branch calls it at all, only after that branch has read its fields. An
     * exception therefore means no callback for that message, and the unpacker is left partway
     * through the message. IllegalArgumentException is thrown only after the id has been read, and
     * before any of the body has been read.
     */
    public final void parseMessage(final MessageUnpacker messageUnpacker, final ResponseHandler handler) throws IOException, IllegalArgumentException {
        // These are declared once here and assigned only in the case whose id matches.
        DmInterfaceVersionResponse dmInterfaceVersionResponse;
        DmSystemTimeResponse dmSystemTimeResponse;
        DmTxFrameResponse dmTxFrameResponse;
        DmRxFrame dmRxFrame;
        DmSystemFailureIndication dmSystemFailureIndication;

        // The outer header must say exactly two items. A header of 3, for example, fails before
        // the id is read.
        if (messageUnpacker.unpackArrayHeader() == 2) {
            int messageId = messageUnpacker.unpackInt();
            // Ids fall in the blocks 0–7, 20–26, 40–43, 60–62, 80–86, 100 and 200–203. Any other
            // value reaches default and throws IllegalArgumentException rather than IOException,
            // which lets a caller tell an unknown id from a malformed body.
            switch (messageId) {
                case 0: {
                    dmInterfaceVersionResponse = new DmInterfaceVersionResponse();
                    // The body is a two-int array holding major, then minor.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        dmInterfaceVersionResponse.setMajor(messageUnpacker.unpackInt());
                        dmInterfaceVersionResponse.setMinor(messageUnpacker.unpackInt());
                    } else {
                        throw new IOException("Invalid array length");
                    }

                    handler.onInterfaceVersionResponse(dmInterfaceVersionResponse);
                    break;
                }
                case 1: {
                    // The helper reads and checks the whole body. The handler then gets the filled
                    // response.
                    DmFirmwareVersionResponse response = parseFirmwareVersion(messageUnpacker);
                    handler.onFirmwareVersionResponse(response);
                    break;
                }
                case 2:
                    dmSystemTimeResponse = new DmSystemTimeResponse();
                    // The body holds a binary transaction id, formatted by readUuid, and a long
                    // timestamp, in that order.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        dmSystemTimeResponse.setTransactionId(readUuid(messageUnpacker));
                        dmSystemTimeResponse.setTs(messageUnpacker.unpackLong());
                    } else {
                        throw new IOException("Invalid array length");
                    }

                    handler.onSystemTimeResponse(dmSystemTimeResponse);
                    break;
                case 3:
                    break;
                case 4:
                    DmRebootResponse response = new DmRebootResponse();
                    // The body holds the boolean accepted flag first and the transaction id
                    // second, the reverse of the system-time order.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        response.setAccepted(messageUnpacker.unpackBoolean());
                        response.setTransactionId(readUuid(messageUnpacker));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 5:
                    DmShutdownResponse shutdown = new DmShutdownResponse();
                    // This body has the same layout as case 4: the accepted flag, then the
                    // transaction id.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        shutdown.setAccepted(messageUnpacker.unpackBoolean());
                        shutdown.setTransactionId(readUuid(messageUnpacker));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 6:
                    dmSystemFailureIndication = new DmSystemFailureIndication();
                    // The body is a one-element array holding the failure text. The handler is
                    // called inside the length check, so a bad length never reaches it.
                    if (messageUnpacker.unpackArrayHeader() == 1) {
                        dmSystemFailureIndication.setErrorMessage(messageUnpacker.unpackString());
                        handler.onSystemFailure(dmSystemFailureIndication);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 7: {
                    DmMsgPackParserErrorIndication parserErrorIndication = new DmMsgPackParserErrorIndication();

                    // The body is a one-element array holding the error text. It is written to the
                    // log at error level, as two separate lines.
                    if (messageUnpacker.unpackArrayHeader() == 1) {
                        parserErrorIndication.setErrorMessage(messageUnpacker.unpackString());
                        log.error("Received an parser error");
                        log.error(parserErrorIndication.getErrorMessage());
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                }
                case 20:
                    final DmCTOAcknowledgement ctoAcknowledgement = new DmCTOAcknowledgement();
                    // The acknowledgement body holds only the transaction id.
                    if (messageUnpacker.unpackArrayHeader() == 1) {
                        ctoAcknowledgement.setTransactionId(readUuid(messageUnpacker));
                        handler.onCtoAcknowledgement(ctoAcknowledgement);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 21:
                    final DmWMBusCTR dmWMBusCTR = new DmWMBusCTR();
                    // The outer array has four items: a three-element basics array, the frame
                    // sequence, the transaction id and the result. The basics array counts as one
                    // of the four, so its own header is checked separately, on the next line.
                    if (messageUnpacker.unpackArrayHeader() == 4) {
                        if (messageUnpacker.unpackArrayHeader() == 3) {
                            final DmCTRBasics basics = new DmCTRBasics();
                            basics.setCompletionTime(messageUnpacker.unpackLong());
                            // The result is sent as an index into DmCTRResult, and readEnum maps
                            // it.
                            basics.setResult(readEnum(messageUnpacker, DmCTRResult.values()));
                            // tryUnpackNil consumes the value only when it is nil. Otherwise the
                            // cursor stays on the value, so readEnum below reads it as the
                            // response-type index.
                            if (messageUnpacker.tryUnpackNil()) {
                                // response type defaults to 'normal' when not present (nil)
                                basics.setResponseType(DmResponseType.NORMAL);
                            } else {
                                basics.setResponseType(readEnum(messageUnpacker, DmResponseType.values()));
                            }
                            dmWMBusCTR.setGeneric(basics);
                            // The frames come wrapped in a one-element array. See
                            // parseFrameSequence.
                            dmWMBusCTR.setFrames(parseFrameSequence(messageUnpacker));
                            dmWMBusCTR.setTransactionId(readUuid(messageUnpacker));
                            // This result is a separate enum from the result inside the basics. It
                            // comes after the transaction id on the wire.
                            dmWMBusCTR.setResult(readEnum(messageUnpacker, DmWMBusCTRResult.values()));

                            handler.onWMBusCtr(dmWMBusCTR);
                        } else {
                            throw new IOException("Invalid array length");
                        }
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 22:
                    final DmCTOStatusResponse statusResponse = new DmCTOStatusResponse();
                    // The body holds the transaction id, then the CTO status index.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        statusResponse.setTransactionId(readUuid(messageUnpacker));
                        statusResponse.setStatus(readEnum(messageUnpacker, DmCTOStatus.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 23:
                    final DmCTOCancelResponse cancelResponse = new DmCTOCancelResponse();
                    // The body holds the transaction id, then the cancel-result index.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        cancelResponse.setTransactionId(readUuid(messageUnpacker));
                        cancelResponse.setCancelResult(readEnum(messageUnpacker, DmCTOCancelResult.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 24:
                    // parseCtoList reads and validates the whole list body.
                    parseCtoList(messageUnpacker);
                    break;
                case 25:
                    final DmTracingLogResponse dmTracingLogResponse = new DmTracingLogResponse();
                    // The body is a one-element array holding only the transaction id. The entity
                    // is logged through its toString.
                    if (messageUnpacker.unpackArrayHeader() == 1) {
                        dmTracingLogResponse.setTransactionId(readUuid(messageUnpacker));
                        log.info("Incoming 'DmTracingLogResponse' {}", dmTracingLogResponse);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 26:
                    final DmTracingLog dmTracingLog = new DmTracingLog();
                    // The four items are: an uplink frame or nil, a downlink frame or nil, the
                    // transaction id, and an int sequence number. A nil leaves its frame field
                    // unset.
                    if (messageUnpacker.unpackArrayHeader() == 4) {
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmTracingLog.setFrameUplink(readWMBusFrame(messageUnpacker));
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmTracingLog.setFrameDownlink(readWMBusFrame(messageUnpacker));
                        }
                        dmTracingLog.setTransactionId(readUuid(messageUnpacker));
                        dmTracingLog.setSeqNbr(messageUnpacker.unpackInt());
                        log.info("Incoming 'DmTracingLog' {}", dmTracingLog);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 40:
                    dmRxFrame = new DmRxFrame();

                    // The five items are: the payload as binary, then the receive metadata, an
                    // optional three-value timestamp array or nil, a long timestamp, and the int
                    // AID.
                    if (messageUnpacker.unpackArrayHeader() == 5) {
                        // readHexString turns the raw payload bytes into a hex string.
                        dmRxFrame.setRx(readHexString(messageUnpacker));
                        // The metadata is a nested [kind, values] array, which parseRxMetaData
                        // reads.
                        dmRxFrame.setRxMeta(parseRxMetaData(messageUnpacker));
                        if (!messageUnpacker.tryUnpackNil()) {
                            if (messageUnpacker.unpackArrayHeader() == 3) {
                                DmHPTSTime dmhptsTime = new DmHPTSTime();
                                // The timestamp object is attached before it is filled. The frame
                                // holds the same reference, so the three setters below still reach
                                // it.
                                dmRxFrame.setHpts(dmhptsTime);
                                // The values are read in the order ref, epoch, value. The first
                                // two are ints and the last is a long.
                                dmhptsTime.setRef(messageUnpacker.unpackInt());
                                dmhptsTime.setEpoch(messageUnpacker.unpackInt());
                                dmhptsTime.setValue(messageUnpacker.unpackLong());
                            }
                        }
                        // The timestamp and AID always follow the optional array, whether it held
                        // a value or nil.
                        dmRxFrame.setTs(messageUnpacker.unpackLong());
                        dmRxFrame.setAID(messageUnpacker.unpackInt());
                        handler.onRxFrame(dmRxFrame);
                    } else {
                        throw new IOException("Invalid array length");
                    }

                    break;
                case 41:
                    DmLurkListAddResponse lurkListAddResponse = new DmLurkListAddResponse();
                    // The body holds the transaction id, then the lurk-list add result index.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        lurkListAddResponse.setTransactionId(readUuid(messageUnpacker));
                        lurkListAddResponse.setResult(readEnum(messageUnpacker, DmLurkListAddResult.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 42:
                    // parseLurkList reads and validates the whole list body.
                    parseLurkList(messageUnpacker);
                    break;
                case 43:
                    DmLurkListClearResponse lurkListClearResponse = new DmLurkListClearResponse();
                    // The body is a one-element array holding only the transaction id.
                    if (messageUnpacker.unpackArrayHeader() == 1) {
                        lurkListClearResponse.setTransactionId(readUuid(messageUnpacker));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case 60:
                    DmFirmwareUpdateResponse updateResponse = new DmFirmwareUpdateResponse();
                    // The body holds three ints: image size, chunk size and window size. The
                    // handler callback takes no argument.
                    if (messageUnpacker.unpackArrayHeader() == 3) {
                        updateResponse.setImageSize(messageUnpacker.unpackInt());
                        updateResponse.setChunkSize(messageUnpacker.unpackInt());
                        updateResponse.setWindowSize(messageUnpacker.unpackInt());
                        handler.onFirmwareUpdateResponse();
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 61:
                    DmFirmwareUpdateStatus updateStatus = new DmFirmwareUpdateStatus();
                    // The body holds the state index, then an optional int progress and an
                    // optional string message. A nil in either spot skips its setter.
                    if (messageUnpacker.unpackArrayHeader() == 3) {
                        updateStatus.setState(readEnum(messageUnpacker, DmFirmwareUpdateState.values()));
                        if (!messageUnpacker.tryUnpackNil()) {
                            updateStatus.setProgress(messageUnpacker.unpackInt());
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            updateStatus.setMessage(messageUnpacker.unpackString());
                        }
                        handler.onFirmwareUpdateStatus(updateStatus);
                    } else {
                        throw new IOException("Invalid array length");
                    }

                    break;

                case 62:
                    DmFirmwareChunkAck firmwareChunkAck = new DmFirmwareChunkAck();

                    // The body holds the start of the window as an int and the chunk mask as a
                    // long. The long holds up to 64 bits.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        firmwareChunkAck.setStartOfWindow(messageUnpacker.unpackInt());
                        firmwareChunkAck.setChunkMask(messageUnpacker.unpackLong());
                        handler.onFirmwareChunkAck(firmwareChunkAck);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case 80: {
                    // parseDutyCycle reads the whole body. The handler gets the result.
                    final DmDutyCycleResponse dutCycle = parseDutyCycle(messageUnpacker);
                    handler.onDutyCycleResponse(dutCycle);
                    break;
                }
                case 81:
                    DmBatteryStatusResponse batteryStatusReponse = new DmBatteryStatusResponse();
                    // The body holds a list of battery entries, followed by the transaction id.
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        // This header gives the number of entries. With a count of 0 the loop is
                        // skipped, and the transaction id is read straight away.
                        final int statusCount = messageUnpacker.unpackArrayHeader();
                        for (int i = 0; i < statusCount; i++) {
                            DmBatteryStatus status = new DmBatteryStatus();
                            // Each entry is a two-element array: the name string, then a 14-value
                            // details array.
                            if (messageUnpacker.unpackArrayHeader() == 2) {

                                status.setName(messageUnpacker.unpackString());
                                // Each entry is added to the response only after its 14-value
                                // header checks out. Its details object is then filled in place.
                                if (messageUnpacker.unpackArrayHeader() == 14) {
                                    batteryStatusReponse.getItem().add(status);
                                    final DmBatteryDetails data = new DmBatteryDetails();
                                    status.setData(data);

                                    // All 14 values are positional, and each may be nil. A nil
                                    // skips its setter, so that field keeps the entity's default
                                    // value. The order is fixed: voltage, current, temperature,
                                    // cycle count, health, status, capacity, power average, charge
                                    // now, full charge, design full charge, capacity level, time
                                    // to full, time to empty.
                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setVoltageNow(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setCurrentNow(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setTemperature(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setCycleCount(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        // Health, status and capacity level are sent as enum
                                        // indexes. readEnum rejects any index outside the enum's
                                        // range.
                                        data.setHealth(readEnum(messageUnpacker, DmPowerSupplyHealth.values()));
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setStatus(readEnum(messageUnpacker, DmPowerSupplyStatus.values()));
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setCapacity(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setPowerAvg(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setChargeNow(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setChargeFull(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setChargeFullDesign(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setCapacityLevel(readEnum(messageUnpacker, DmPowerSupplyCapacityLevel.values()));
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setTimeToFullNow(messageUnpacker.unpackInt());
                                    }

                                    if (!messageUnpacker.tryUnpackNil()) {
                                        data.setTimeToEmptyNow(messageUnpacker.unpackInt());
                                    }
                                } else {
                                    throw new IOException("Invalid array length");
                                }
                            } else {
                                throw new IOException("Invalid array length");
                            }
                        }
                        // transaction ID as last entry
                        batteryStatusReponse.setTransactionId(readUuid(messageUnpacker));
                        // The handler is called only once the trailing transaction id has been
                        // read.
                        handler.onBatteryStatusResponse(batteryStatusReponse);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 82:
                    // parseMemoryUtilization reads and validates the whole body.
                    parseMemoryUtilization(messageUnpacker);
                    break;
                case 83: {
                    // parseTransceiverStatistics reads the whole body. The handler gets the
                    // result.
                    final DmTransceiverStatisticsResponse transceiverStatistics = parseTransceiverStatistics(
                            messageUnpacker);

                    handler.onTransceiverStatisticsResponse(transceiverStatistics);
                    break;
                }
                case 84:
                    // Ids 84 to 86 only write a log line.
                    log.info("Incoming TRANSCEIVER_GROUP_ADD_RESPONSE");
                    break;
                case 85:
                    log.info("Incoming TRANSCEIVER_GROUP_DEL_RESPONSE");
                    break;
                case 86:
                    log.info("Incoming TRANSCEIVER_GROUP_LIST_RESPONSE");
                    break;
                case 100:
                    dmTxFrameResponse = new DmTxFrameResponse();
                    if (messageUnpacker.unpackArrayHeader() == 2) {
                        // Here the transaction id must be a binary value of exactly 16 bytes.
                        // readUuid, by contrast, accepts any length that yields at least 32 hex
                        // characters.
                        final int transactionIdLength = messageUnpacker.unpackBinaryHeader();
                        if (transactionIdLength != 16) {
                            throw new IOException("Invalid array length");
                        }
                        final String transactionIdHex = HexString.getString(messageUnpacker.readPayload(transactionIdLength));
                        // The hex string is split into groups of 8-4-4-4-12 characters and
                        // lowercased. For example, a 32-character string
                        // ABCDEF0123456789ABCDEF0123456789 becomes
                        // abcdef01-2345-6789-abcd-ef0123456789. Locale.ENGLISH keeps the
                        // lowercasing the same whatever the JVM's default locale is.
                        dmTxFrameResponse.setTransactionId((transactionIdHex.substring(0, 8) + "-" +
                                transactionIdHex.substring(8, 12) + "-" +
                                transactionIdHex.substring(12, 16) + "-" +
                                transactionIdHex.substring(16, 20) + "-" +
                                transactionIdHex.substring(20, 32)).toLowerCase(Locale.ENGLISH));
                        // The scheduler result comes after the id. It is only logged, on the next
                        // line.
                        dmTxFrameResponse.setSchedState(readEnum(messageUnpacker, DmTransmissionSchedulerResult.values()));
                        log.info("TX task ack {}: {}", dmTxFrameResponse.getTransactionId(), dmTxFrameResponse.getSchedState());
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case 200:
                // Ids 200 to 203 share one warning. Nothing past the id is read.
                case 201:
                case 202:
                case 203:
                    log.warn("Incoming experimental message...");
                    break;
                default:
                    // Any id not matched above ends up here.
                    throw new IllegalArgumentException("Unknown message id.");
            }
        } else {
            // This error is used only when the outer header is not two items. Body-shape errors
            // use "Invalid array length".
            throw new IOException("Invalid message pack header.");
        }
    }

    /**
     * Parses a firmware version response message.
     */
    private DmFirmwareVersionResponse parseFirmwareVersion(MessageUnpacker messageUnpacker) throws IOException {
        // The layout is [list of version entries, transaction id]. Each entry is [name, [major,
        // minor, state, patch]], all four being ints read in that order.
        DmFirmwareVersionResponse dmFirmwareVersionResponse = new DmFirmwareVersionResponse();
        if (messageUnpacker.unpackArrayHeader() == 2) {
            // With a count of 0 the response has no items, and the transaction id is read straight
            // away.
            final int versionDetailsCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < versionDetailsCount; i++) {

                // parse per version detail

                if (messageUnpacker.unpackArrayHeader() == 2) {


                    DmVersionInfo dmVersionInfo = new DmVersionInfo();
                    // The version object is added to the list before its fields are set. An
                    // exception later in the loop abandons the whole response anyway.
                    dmFirmwareVersionResponse.getItem().add(dmVersionInfo);


                    dmVersionInfo.setName(messageUnpacker.unpackString());

                    if (messageUnpacker.unpackArrayHeader() == 4) {
                        DmVersionInfoDetails dmVersionInfoDetails = new DmVersionInfoDetails();
                        dmVersionInfoDetails.setMajor(messageUnpacker.unpackInt());
                        dmVersionInfoDetails.setMinor(messageUnpacker.unpackInt());
                        dmVersionInfoDetails.setState(messageUnpacker.unpackInt());
                        dmVersionInfoDetails.setPatch(messageUnpacker.unpackInt());
                        dmVersionInfo.setData(dmVersionInfoDetails);
                    } else {
                        throw new IOException("Invalid array length");
                    }
                } else {
                    throw new IOException("Invalid array length");
                }
            }
            // The transaction id comes after the list, so it can be read only once every entry has
            // been consumed.
            dmFirmwareVersionResponse.setTransactionId(readUuid(messageUnpacker));
        } else {
            throw new IOException("Invalid array length");
        }
        return dmFirmwareVersionResponse;
    }

    /**
     * Reads [list of status reports, transaction id] and returns the built response. Each report
     * is a six-element array: transaction id, status index, device address, an optional RF adaptor
     * address, an optional long execution time, and a long validity time.
     */
    private DmCTOListResponse parseCtoList(final MessageUnpacker messageUnpacker) throws IOException {
        final DmCTOListResponse response = new DmCTOListResponse();

        if (messageUnpacker.unpackArrayHeader() == 2) {
            final int ctoReportCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < ctoReportCount; i++) {
                final DmCTOStatusReport report = new DmCTOStatusReport();
                // The report is added before its header is checked. A bad header throws, and the
                // response is discarded along with it.
                response.getStatusReport().add(report);

                if (messageUnpacker.unpackArrayHeader() == 6) {
                    report.setTransactionId(readUuid(messageUnpacker));
                    report.setStatus(readEnum(messageUnpacker, DmCTOStatus.values()));
                    report.setDeviceAddress(messageUnpacker.unpackString());
                    // A nil for either optional field leaves it unset. The next positional value
                    // is still read in order.
                    if (!messageUnpacker.tryUnpackNil()) {
                        report.setRfAdaptorAddress(messageUnpacker.unpackString());
                    }
                    if (!messageUnpacker.tryUnpackNil()) {
                        report.setExecutionTime(messageUnpacker.unpackLong());
                    }
                    report.setValidityTime(messageUnpacker.unpackLong());
                } else {
                    throw new IOException("Invalid array length");
                }
            }

            // The trailing transaction id belongs to the list response as a whole, not to any
            // single report.
            response.setTransactionId(readUuid(messageUnpacker));
        } else {
            throw new IOException("Invalid array length");
        }
        return response;
    }

    /**
     * Reads [list of lurk entries, transaction id]. Each entry holds, in order: a
     * transmit-metadata kind index, a metadata array whose layout depends on that kind, the device
     * address, an optional RF adaptor address or nil, then int AID and int duration.
     */
    private DmLurkListGetResponse parseLurkList(final MessageUnpacker messageUnpacker) throws IOException {
        final DmLurkListGetResponse response = new DmLurkListGetResponse();

        if (messageUnpacker.unpackArrayHeader() == 2) {
            final int lurkEntryCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < lurkEntryCount; i++) {
                final DmLurkEntry lurkEntry = new DmLurkEntry();
                response.getLurkEntry().add(lurkEntry);

                // array entry per item

                if (messageUnpacker.unpackArrayHeader() == 5) {
                    final DmTxMetaData dmTxMetaData = new DmTxMetaData();

                    // tx-meta data map
                    final DmTxMetaDataId dmTxMetaDataId = readEnum(messageUnpacker, DmTxMetaDataId.values());
                    dmTxMetaData.setTxMetaDataId(dmTxMetaDataId);

                    // The length is read once here and checked inside each kind's branch. Kind C
                    // must have 2 values and kind MIOTY must have 4.
                    final int mapElements = messageUnpacker.unpackArrayHeader();

                    switch (dmTxMetaDataId) {
                        case C:

                            final DmTxMetaDataC dmTxMetaDataC = new DmTxMetaDataC();

                            dmTxMetaData.setMdC(dmTxMetaDataC);

                            if (mapElements == 2) {
                                // For kind C, the first value is the radio band index.
                                dmTxMetaDataC.setBand(readEnum(messageUnpacker, DmRadioBand.values()));

                                // A nil response delay mode falls back to COPY. Otherwise the
                                // value is read as an index into DmCTOResponseDelayModeC.
                                if (messageUnpacker.tryUnpackNil()) {
                                    dmTxMetaDataC.setResponseDelayMode(DmCTOResponseDelayModeC.COPY);
                                } else {
                                    dmTxMetaDataC.setResponseDelayMode(readEnum(messageUnpacker, DmCTOResponseDelayModeC.values()));
                                }

                            } else {
                                throw new IOException("Invalid array length");
                            }
                            break;

                        case MIOTY:
                            // A MIOTY metadata object is attached, and the array length must be 4.
                            dmTxMetaData.setMdMioty(new DmTxMetaDataMioty());
                            if (mapElements == 4) {

                            } else {
                                throw new IOException("Invalid array length");
                            }
                            break;
                        default:
                    }

                    // The metadata is attached to the entry once its kind has been handled. The
                    // rest of the entry's fields follow on the wire.
                    lurkEntry.setTxMeta(dmTxMetaData);
                    lurkEntry.setDeviceAddress(messageUnpacker.unpackString());
                    if (!messageUnpacker.tryUnpackNil()) {
                        lurkEntry.setRfAdaptorAddress(messageUnpacker.unpackString());
                    }
                    // AID and duration are plain ints. Neither may be nil.
                    lurkEntry.setAID(messageUnpacker.unpackInt());
                    lurkEntry.setDuration(messageUnpacker.unpackInt());
                } else {
                    throw new IOException("Invalid array length");
                }
            }

            // The trailing transaction id belongs to the list response as a whole.
            response.setTransactionId(readUuid(messageUnpacker));

        } else {
            throw new IOException("Invalid array length");
        }

        return response;
    }

    /**
     * Reads [list of named duty-cycle entries, transaction id]. Each entry is [name, [percent,
     * maximumNs, currentNs, remainingNs]]. Percent is an int and the three nanosecond values are
     * longs.
     */
    private DmDutyCycleResponse parseDutyCycle(MessageUnpacker messageUnpacker) throws IOException {

        DmDutyCycleResponse dutyCycleResponse = new DmDutyCycleResponse();
        if (messageUnpacker.unpackArrayHeader() == 2) {
            final int dutyCycleMapCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < dutyCycleMapCount; i++) {
                // array entry per item

                if (messageUnpacker.unpackArrayHeader() == 2) {
                    DmDutyCycle dc = new DmDutyCycle();
                    // The entry is added before its name and details are read, and its details are
                    // filled in place.
                    dutyCycleResponse.getItem().add(dc);
                    dc.setName(messageUnpacker.unpackString());

                    if (messageUnpacker.unpackArrayHeader() == 4) {
                        DmDutyCycleDetails dmDutyCycleDetails = new DmDutyCycleDetails();
                        dc.setData(dmDutyCycleDetails);

                        dmDutyCycleDetails.setPercent(messageUnpacker.unpackInt());
                        dmDutyCycleDetails.setMaximumNs(messageUnpacker.unpackLong());
                        dmDutyCycleDetails.setCurrentNs(messageUnpacker.unpackLong());
                        dmDutyCycleDetails.setRemainingNs(messageUnpacker.unpackLong());
                    } else {
                        throw new IOException("Invalid array length");
                    }
                } else {
                    throw new IOException("Invalid array length");
                }
            }
            dutyCycleResponse.setTransactionId(readUuid(messageUnpacker));

        } else {
            throw new IOException("Invalid array length");
        }

        return dutyCycleResponse;
    }

    /**
     * Reads [list of named memory entries, transaction id]. Each entry is [name, [assigned, total,
     * allocs, badAllocs, destroys]]. The first two are ints and the last three are longs.
     */
    private DmMemoryUtilizationResponse parseMemoryUtilization(final MessageUnpacker messageUnpacker) throws IOException {
        final DmMemoryUtilizationResponse response = new DmMemoryUtilizationResponse();
        if (messageUnpacker.unpackArrayHeader() == 2) {
            final int mapCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < mapCount; i++) {
                // array entry per item

                if (messageUnpacker.unpackArrayHeader() == 2) {
                    final DmMemoryUtilization mu = new DmMemoryUtilization();
                    response.getItem().add(mu);
                    mu.setName(messageUnpacker.unpackString());

                    // The five detail values must arrive in this fixed order.
                    if (messageUnpacker.unpackArrayHeader() == 5) {
                        final DmMemoryDetails memoryDetails = new DmMemoryDetails();
                        mu.setData(memoryDetails);

                        memoryDetails.setAssigned(messageUnpacker.unpackInt());
                        memoryDetails.setTotal(messageUnpacker.unpackInt());
                        memoryDetails.setAllocs(messageUnpacker.unpackLong());
                        memoryDetails.setBadAllocs(messageUnpacker.unpackLong());
                        memoryDetails.setDestroys(messageUnpacker.unpackLong());
                    } else {
                        throw new IOException("Invalid array length");
                    }
                } else {
                    throw new IOException("Invalid array length");
                }
            }
            response.setTransactionId(readUuid(messageUnpacker));
        } else {
            throw new IOException("Invalid array length");
        }
        return response;
    }

    /**
     * Reads [list of named entries, transaction id]. Each entry is [name, [list of [key, value]
     * string pairs]]. The inner one-element wrapper must hold exactly that pair list.
     */
    private DmTransceiverStatisticsResponse parseTransceiverStatistics(final MessageUnpacker messageUnpacker) throws IOException {
        final DmTransceiverStatisticsResponse response = new DmTransceiverStatisticsResponse();
        if (messageUnpacker.unpackArrayHeader() == 2) {
            final int mapCount = messageUnpacker.unpackArrayHeader();

            for (int i = 0; i < mapCount; i++) {
                // array entry per item
                if (messageUnpacker.unpackArrayHeader() == 2) {
                    // Unlike the other list helpers, this one adds the entry only after its
                    // key/value details have been fully read.
                    final DmKeyObject kv = new DmKeyObject();
                    kv.setName(messageUnpacker.unpackString());
                    if (messageUnpacker.unpackArrayHeader() == 1) {

                        final DmDataDetails details = new DmDataDetails();
                        // This header gives the number of key/value pairs. A count of 0 gives an
                        // empty details object.
                        final int dataDetailsMapCount = messageUnpacker.unpackArrayHeader();

                        for (int j = 0; j < dataDetailsMapCount; j++) {
                            if (messageUnpacker.unpackArrayHeader() == 2) {
                                DmKeyValue keyValue = new DmKeyValue();
                                keyValue.setKey(messageUnpacker.unpackString());
                                // Both key and value are read as strings. A numeric value on the
                                // wire would fail in unpackString.
                                keyValue.setValue(messageUnpacker.unpackString());
                                details.getEd().add(keyValue);
                            } else {
                                throw new IOException("Invalid array length");
                            }
                        }
                        kv.setData(details);

                    } else {
                        throw new IOException("Invalid array length");
                    }

                    response.getItem().add(kv);
                } else {
                    throw new IOException("Invalid array length");
                }
            }
            response.setTransactionId(readUuid(messageUnpacker));
        } else {
            throw new IOException("Invalid array length");
        }
        return response;
    }

    /**
     * The frame list is wrapped in a one-element array. With a frame count of 0, the sequence
     * comes back empty.
     */
    private DmWMBusFrameSequence parseFrameSequence(final MessageUnpacker messageUnpacker) throws IOException {
        if (messageUnpacker.unpackArrayHeader() == 1) {
            final DmWMBusFrameSequence result = new DmWMBusFrameSequence();
            final int frameCount = messageUnpacker.unpackArrayHeader();
            for (int i = 0; i < frameCount; i++) {
                result.getFrame().add(readWMBusFrame(messageUnpacker));
            }
            return result;
        } else {
            throw new IOException("Invalid array length");
        }
    }

    /**
     * A frame has eight positional items: the payload as binary or nil, a long timestamp, a
     * direction index, a message-type index, a repetition index or nil, an RSSI number or nil, an
     * SNR number or nil, and a scheduler-result index or nil.
     */
    private DmWMBusFrame readWMBusFrame(MessageUnpacker messageUnpacker) throws IOException {
        if (messageUnpacker.unpackArrayHeader() == 8) {
            final DmWMBusFrame frame = new DmWMBusFrame();
            if (!messageUnpacker.tryUnpackNil()) {
                frame.setData(readHexString(messageUnpacker));
            }
            frame.setTs(messageUnpacker.unpackLong());
            frame.setDirection(readEnum(messageUnpacker, DmDirection.values()));
            frame.setType(readEnum(messageUnpacker, DmMBusMessageType.values()));
            // A nil repetition is stored as FRESH rather than left unset, so callers always see a
            // repetition value.
            if (messageUnpacker.tryUnpackNil()) {
                frame.setRepeated(DmRepetition.FRESH);
            } else {
                frame.setRepeated(readEnum(messageUnpacker, DmRepetition.values()));
            }
            if (!messageUnpacker.tryUnpackNil()) {
                // RSSI and SNR go through readNumber, so they may be sent as MessagePack integers
                // or floats.
                frame.setRssi(readNumber(messageUnpacker));
            }
            if (!messageUnpacker.tryUnpackNil()) {
                frame.setSnr(readNumber(messageUnpacker));
            }
            if (!messageUnpacker.tryUnpackNil()) {
                frame.setSchedState(readEnum(messageUnpacker, DmTransmissionSchedulerResult.values()));
            }
            return frame;
        } else {
            throw new IOException("Invalid array length");
        }
    }

    /**
     * Reads one value of any MessagePack type into a reusable Variable. It accepts only int or
     * float types and converts them to Double; an int of -87, for example, becomes -87.0. A nil,
     * string or other type throws IOException, which is why callers check tryUnpackNil first
     * wherever the field is optional.
     */
    private static Double readNumber(final MessageUnpacker messageUnpacker) throws IOException {
        final Variable value = new Variable();
        messageUnpacker.unpackValue(value);
        if (value.isNumberValue()) {
            return value.asNumberValue().toDouble();
        } else {
            throw new IOException("Incompatible Message pack type.");
        }
    }

    /**
     * Maps a wire int to the constant at that position in values. Callers pass Enum.values(),
     * which follows declaration order. With three constants, for example, index 2 gives the third
     * one, while 3 or -1 throws IOException instead of ArrayIndexOutOfBoundsException.
     */
    private static <E> E readEnum(final MessageUnpacker messageUnpacker, final E[] values) throws IOException {
        final int index = messageUnpacker.unpackInt();
        if (index < 0 || index >= values.length) {
            throw new IOException("Invalid enumeration index " + index);
        }
        return values[index];
    }

    /**
     * Reads a binary header, then exactly that many payload bytes, and converts them with
     * HexString.getString. A length of 20000, for example, gives a chunk of 8192 bytes, and the
     * loop reads 8192, 8192 and then 3616. A length of 0 allocates a zero-size chunk and skips the
     * loop.
     */
    private static String readHexString(final MessageUnpacker messageUnpacker) throws IOException {
        final int length = messageUnpacker.unpackBinaryHeader();
        // A negative length would make the array allocation below fail, so it is rejected here
        // with an IOException.
        if (length < 0) {
            throw new IOException("Invalid binary length");
        }
        // read in chunks so that memory grows only with the data actually received
        final byte[] chunk = new byte[Math.min(length, 8192)];
        final ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            final int count = Math.min(remaining, chunk.length);
            // count never exceeds chunk.length, so each read fits the buffer, and remaining
            // reaches exactly 0.
            messageUnpacker.readPayload(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        return HexString.getString(out.toByteArray());
    }

    /**
     * Formats a binary transaction id as an 8-4-4-4-12 lowercase string. It requires a hex string
     * of at least 32 characters; any characters past the 32nd are dropped, so a 40-character
     * string uses only its first 32.
     */
    private String readUuid(final MessageUnpacker messageUnpacker) throws IOException {
        final String hexString = readHexString(messageUnpacker);
        if (hexString.length() < 32) {
            throw new IOException("Invalid transaction id length");
        }
        return (hexString.substring(0, 8) + "-" +
                hexString.substring(8, 12) + "-" +
                hexString.substring(12, 16) + "-" +
                hexString.substring(16, 20) + "-" +
                hexString.substring(20, 32)).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Reads [kind index, values array]. The expected array length depends on the kind: T takes 3,
     * C takes 4, MIOTY takes 15, R4 takes 8, BURST takes 12 and LORA takes 11. Only the setter for
     * the matching kind is called, so every other per-kind field stays unset on the result.
     */
    private DmRxMetaData parseRxMetaData(final MessageUnpacker messageUnpacker) throws IOException {
        final DmRxMetaData dmRxMetaData;

        if (messageUnpacker.unpackArrayHeader() == 2) {
            dmRxMetaData = new DmRxMetaData();
            DmRxMetaDataId dmRxMetaDataId = readEnum(messageUnpacker, DmRxMetaDataId.values());
            dmRxMetaData.setRxMetaDataId(dmRxMetaDataId);

            // Only the local that matches the kind is ever assigned.
            DmRxMetaDataT dmRxMetaDataT = null;
            DmRxMetaDataC dmRxMetaDataC = null;
            DmRxMetaDataMioty dmRxMetaDataMioty = null;
            DmRxMetaDataR4 dmRxMetaDataR4 = null;
            DmRxMetaDataBurst dmRxMetaDataBurst = null;
            DmRxMetaDataLora dmRxMetaDataLora = null;

            switch (dmRxMetaDataId) {


                case T:
                    // Kind T reads band index, RSSI number and direction index, in that order.
                    if (messageUnpacker.unpackArrayHeader() == 3) {
                        dmRxMetaDataT = new DmRxMetaDataT();
                        dmRxMetaData.setMdT(dmRxMetaDataT);
                        dmRxMetaDataT.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        dmRxMetaDataT.setRssi(readNumber(messageUnpacker));
                        dmRxMetaDataT.setDirection(readEnum(messageUnpacker, DmDirection.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case C:
                    // Kind C reads band, RSSI, frame-format index and direction, in that order.
                    if (messageUnpacker.unpackArrayHeader() == 4) {
                        dmRxMetaDataC = new DmRxMetaDataC();
                        dmRxMetaData.setMdC(dmRxMetaDataC);

                        dmRxMetaDataC.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        dmRxMetaDataC.setRssi(readNumber(messageUnpacker));
                        dmRxMetaDataC.setFrameFormat(readEnum(messageUnpacker, DmFrameFormat.values()));
                        dmRxMetaDataC.setDirection(readEnum(messageUnpacker, DmDirection.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case MIOTY:
                    // The first of the 15 values is the subpacket list. The other 14 follow it:
                    // band, frequency offset, trx time, SNR, optional RSSI, optional equalised
                    // SNR, MAC mode, optional MAC type, carrier spacing, pattern group, pattern
                    // number, HCRC, PCRC and direction.
                    if (messageUnpacker.unpackArrayHeader() == 15) {
                        dmRxMetaDataMioty = new DmRxMetaDataMioty();
                        dmRxMetaData.setMdMioty(dmRxMetaDataMioty);

                        final int subPacketArraySize = messageUnpacker.unpackArrayHeader();

                        for (int i = 0; i < subPacketArraySize; i++) {
                            // per sub packet
                            if (messageUnpacker.unpackArrayHeader() == 4) {

                                final DmMiotySubpacket subPacket = new DmMiotySubpacket();

                                dmRxMetaDataMioty.getSubpacket().add(subPacket);

                                subPacket.setSnr(readNumber(messageUnpacker));
                                subPacket.setRssi(readNumber(messageUnpacker));

                                final Variable freqOff = new Variable();
                                // unpackValue consumes the value whatever its type. A nil or other
                                // non-number is therefore skipped without breaking the positional
                                // order, and a number is converted to int.
                                messageUnpacker.unpackValue(freqOff);
                                if (freqOff.isNumberValue()) {
                                    subPacket.setFreqOff(freqOff.asNumberValue().toInt());
                                }
                                if (!messageUnpacker.tryUnpackNil()) {
                                    subPacket.setPhase(messageUnpacker.unpackInt());
                                }

                            } else {
                                throw new IOException("Invalid array length");
                            }
                        }
                        dmRxMetaDataMioty.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        // unpackValue returns the value whatever its type, so a non-number here is
                        // dropped and the cursor still moves on to the trx time.
                        final Value freqOff = messageUnpacker.unpackValue();
                        if (freqOff.isNumberValue()) {
                            dmRxMetaDataMioty.setFreqOff(freqOff.asNumberValue().toDouble());
                        }
                        final Value trxTime = messageUnpacker.unpackValue();
                        if (trxTime.isNumberValue()) {
                            dmRxMetaDataMioty.setTrxTime(trxTime.asNumberValue().toLong());
                        }
                        dmRxMetaDataMioty.setSnr(readNumber(messageUnpacker));
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataMioty.setRssi(readNumber(messageUnpacker));
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataMioty.setEqSnr(readNumber(messageUnpacker));
                        }
                        // MAC mode is required, and the MAC type that follows may be nil.
                        dmRxMetaDataMioty.setMacMode(messageUnpacker.unpackInt());
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataMioty.setMacType(messageUnpacker.unpackInt());
                        }
                        dmRxMetaDataMioty.setCarrSpace(readEnum(messageUnpacker, DmCarrierSpacing.values()));
                        dmRxMetaDataMioty.setPattGrp(readEnum(messageUnpacker, DmPatternGroup.values()));
                        dmRxMetaDataMioty.setPattNum(messageUnpacker.unpackInt());
                        dmRxMetaDataMioty.setHcrc(messageUnpacker.unpackInt());
                        dmRxMetaDataMioty.setPcrc(messageUnpacker.unpackInt());

                        dmRxMetaDataMioty.setDirection(readEnum(messageUnpacker, DmDirection.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case R4:
                    // Kind R4 reads band, slot index, an optional frequency offset, SNR, optional
                    // minimum SNR, optional RSSI, int combining and type index.
                    if (messageUnpacker.unpackArrayHeader() == 8) {
                        dmRxMetaDataR4 = new DmRxMetaDataR4();
                        dmRxMetaData.setMdR4(dmRxMetaDataR4);

                        dmRxMetaDataR4.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        dmRxMetaDataR4.setSlotNbr(readEnum(messageUnpacker, DmR4Slot.values()));
                        // Once nil has been ruled out, a value that is not a number is still
                        // consumed and ignored. That keeps the following SNR aligned.
                        if (!messageUnpacker.tryUnpackNil()) {
                            final Variable freqOff = new Variable();
                            messageUnpacker.unpackValue(freqOff);
                            if (freqOff.isNumberValue()) {
                                dmRxMetaDataR4.setFreqOff(freqOff.asNumberValue().toDouble());
                            }
                        }
                        dmRxMetaDataR4.setSnr(readNumber(messageUnpacker));
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataR4.setMinSnr(readNumber(messageUnpacker));
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataR4.setRssi(readNumber(messageUnpacker));
                        }
                        dmRxMetaDataR4.setCombining(messageUnpacker.unpackInt());
                        dmRxMetaDataR4.setType(readEnum(messageUnpacker, DmR4Type.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;
                case BURST:
                    // The burst object is attached before the length is checked. A bad length
                    // throws, so it is never returned.
                    dmRxMetaDataBurst = new DmRxMetaDataBurst();
                    dmRxMetaData.setMdBurst(dmRxMetaDataBurst);

                    if (messageUnpacker.unpackArrayHeader() == 12) {
                        dmRxMetaDataBurst.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        if (!messageUnpacker.tryUnpackNil()) {
                            // Unlike readNumber, unpackDouble expects a value encoded as a
                            // MessagePack float.
                            dmRxMetaDataBurst.setFreqOff(messageUnpacker.unpackDouble());
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataBurst.setTrxTime(messageUnpacker.unpackLong());
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataBurst.setRxDuration(messageUnpacker.unpackLong());
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataBurst.setBurstNum(messageUnpacker.unpackInt());
                        }
                        // the next two values are read but not stored
                        if (!messageUnpacker.tryUnpackNil()) {
                            messageUnpacker.unpackInt();
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            messageUnpacker.unpackInt();
                        }
                        if (!messageUnpacker.tryUnpackNil()) {
                            // The physical index follows the two unstored values. The SNR and RSSI
                            // after it are required numbers.
                            dmRxMetaDataBurst.setPhyIndex(messageUnpacker.unpackInt());
                        }
                        dmRxMetaDataBurst.setSnr(readNumber(messageUnpacker));
                        dmRxMetaDataBurst.setRssi(readNumber(messageUnpacker));
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataBurst.setCombining(messageUnpacker.unpackInt());
                        }

                        // Direction is the twelfth and last value.
                        dmRxMetaDataBurst.setDirection(readEnum(messageUnpacker, DmDirection.values()));
                    } else {
                        throw new IOException("Invalid array length");
                    }
                    break;

                case LORA:
                    dmRxMetaDataLora = new DmRxMetaDataLora();
                    dmRxMetaData.setMdLora(dmRxMetaDataLora);

                    // Kind LORA reads band, direction, optional GPS time, trx time, frequency
                    // number, data-rate index, code-rate index, RSSI, optional signal RSSI, SNR
                    // and an int frequency offset.
                    if (messageUnpacker.unpackArrayHeader() == 11) {
                        dmRxMetaDataLora.setBand(readEnum(messageUnpacker, DmRadioBand.values()));
                        dmRxMetaDataLora.setDirection(readEnum(messageUnpacker, DmDirection.values()));
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataLora.setGpsTime(messageUnpacker.unpackLong());
                        }
                        dmRxMetaDataLora.setTrxTime(messageUnpacker.unpackLong());
                        dmRxMetaDataLora.setFreq(readNumber(messageUnpacker));
                        dmRxMetaDataLora.setDataRate(readEnum(messageUnpacker, DmLoraDataRate.values()));
                        dmRxMetaDataLora.setCodeRate(readEnum(messageUnpacker, DmLoraCodeRate.values()));
                        dmRxMetaDataLora.setRssi(readNumber(messageUnpacker));
                        if (!messageUnpacker.tryUnpackNil()) {
                            dmRxMetaDataLora.setSignalRssi(readNumber(messageUnpacker));
                        }
                        dmRxMetaDataLora.setSnr(readNumber(messageUnpacker));
                        // Here the frequency offset is read as an int, whereas MIOTY and R4 accept
                        // any number and store a double.
                        dmRxMetaDataLora.setFreqOff(messageUnpacker.unpackInt());
                    } else {
                        throw new IOException("Invalid array length");
                    }

                    break;
                default:
                    // readEnum has already rejected out-of-range indexes, so this is reached only
                    // by a DmRxMetaDataId constant that has no case above.
                    throw new IOException("Invalid identifier for rx meata data");
            }
        } else {
            throw new IOException("Invalid array length");
        }
        // Exactly one per-kind metadata object is set on the value returned here.
        return dmRxMetaData;
    }
}
