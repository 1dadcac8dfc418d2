/*
 * Decodes one MessagePack-encoded device message and hands the result to a SecondaryEventListener.
 * The outer value must be a three-element array of group, message id and payload. decode reads the
 * group and id first. The branch for that id then reads the payload, either through a decode
 * helper inherited from ResponseDecoder or by unpacking it inline. Branches that call the listener
 * do so directly, in the caller's thread, before decode returns. The constructor is private, so
 * the shared INSTANCE is the only instance.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.codec;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareChunkAck;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateState;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareUpdateStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemFailureIndication;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUniFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;

import java.io.IOException;

import org.msgpack.core.MessageUnpacker;

public final class DmsMessageDecoder extends ResponseDecoder {

    public static final DmsMessageDecoder INSTANCE = new DmsMessageDecoder();

    private DmsMessageDecoder() {
    }

    /**
     * Reads exactly one message from the unpacker's current position. A wrong outer length or an
     * unknown group throws IOException; an unknown id within a known group throws
     * IllegalArgumentException. A throw can leave the unpacker partway through the message.
     */
    public void decode(MessageUnpacker unpacker, SecondaryEventListener listener) throws IOException, IllegalArgumentException {
        int arrayLength = unpacker.unpackArrayHeader();

        // The count covers only top-level elements: group, id and a single payload value, which
        // may itself be an array.
        if (arrayLength != 3) {
            throw new IOException("Invalid array length");
        }

        // First value selects the message group, second the message id within it
        int type = unpacker.unpackInt();

        // Group 1 accepts nineteen ids, 0 to 18; group 0 accepts five, 0 to 4.
        if (type == 1) {
            int messageId = unpacker.unpackInt();

            switch (messageId) {
                case 0:
                    DmUniFrame frame = decodeUniFrame(unpacker);
                    listener.onUniFrame(frame);
                    break;
                case 1:
                    decodeLurkListAddResponse(unpacker);
                    break;
                case 2:
                    decodeLurkListClearResponse(unpacker);
                    break;
                case 3:
                    decodeLurkListGetResponse(unpacker);
                    break;
                case 4:
                    DmSystemTimeResponse systemTimeResponse = decodeSystemTimeResponse(unpacker);
                    listener.onSystemTime(systemTimeResponse);
                    break;
                case 5:
                    decodeMemoryUtilizationResponse(unpacker);
                    break;
                case 6:
                    DmFirmwareUpdateResponse updateResponse = new DmFirmwareUpdateResponse();
                    // The payload is an inner array of exactly three ints, read in order as image
                    // size, number of chunks and window size.
                    int arrayLength2 = unpacker.unpackArrayHeader();
                    if (arrayLength2 != 3) {
                        throw new IOException("Invalid array length");
                    }

                    updateResponse.setImageSize(unpacker.unpackInt());
                    updateResponse.setNumberOfChunks(unpacker.unpackInt());
                    updateResponse.setWindowSize(unpacker.unpackInt());

                    break;
                case 7:
                    DmFirmwareUpdateStatus statusResponse = new DmFirmwareUpdateStatus();
                    int asize = unpacker.unpackArrayHeader();
                    if (asize != 3) {
                        throw new IOException("Invalid array length");
                    }


                    int statusInt = unpacker.unpackInt();
                    // The state is the enum constant at the received ordinal, so 0 maps to the
                    // first declared constant. An int outside 0 to values().length - 1 throws
                    // ArrayIndexOutOfBoundsException, not IOException.
                    DmFirmwareUpdateState updateState = DmFirmwareUpdateState.values()[statusInt];
                    statusResponse.setState(updateState);

                    // Progress and message are optional. A nil element is consumed by tryUnpackNil
                    // and leaves the field unset, but it still counts toward the three elements
                    // checked above.
                    if (!unpacker.tryUnpackNil()) {
                        int progress = unpacker.unpackInt();
                        statusResponse.setProgress(progress);
                    }

                    if (!unpacker.tryUnpackNil()) {
                        statusResponse.setMessage(unpacker.unpackString());
                    }

                    listener.onStatus2(statusResponse);
                    break;
                case 8:
                    DmFirmwareChunkAck chunkAckResponse = new DmFirmwareChunkAck();
                    int arrayLength3 = unpacker.unpackArrayHeader();
                    // The acknowledgement payload is a one-element array holding the chunk number.
                    if (arrayLength3 != 1) {
                        throw new IOException("Invalid array length");
                    }

                    chunkAckResponse.setChunkNbr(unpacker.unpackInt());

                    listener.onChunkAck2(chunkAckResponse);
                    break;
                case 9:
                    decodeClearAllQueuesResponse(unpacker);
                    break;
                case 10:
                    decodeRebootResponse(unpacker);
                    break;
                case 11:
                    decodeShutdownResponse(unpacker);
                    break;
                case 12:
                    DmBatteryStatusResponse batteryStatusResponse = decodeBatteryStatusResponse(unpacker);
                    listener.onBatteryStatus2(batteryStatusResponse);
                    break;
                case 13:
                    decodeRadioEventsResponse(unpacker);
                    break;
                case 14:
                    decodeDutyCycleResponse(unpacker);
                    break;
                case 15:
                    decodeInterfaceVersion(unpacker);
                    // The interface version payload is consumed here, but the listener gets only a
                    // signal with no data.
                    listener.onSignal();
                    break;
                case 16:
                    decodeTxBlockerResponse(unpacker);
                    break;
                case 17:
                    DmFirmwareVersionResponse versionResponse = decodeFirmwareVersionResponse(unpacker);
                    listener.onDeviceVersions2(versionResponse);
                    break;
                case 18:
                    DmSystemFailureIndication indication = new DmSystemFailureIndication();
                    int arrayLength7 = unpacker.unpackArrayHeader();
                    // The failure payload is a one-element array holding the error string.
                    if (arrayLength7 != 1) {
                        throw new IOException("Invalid array length");
                    }
                    String errorMessage = unpacker.unpackString();
                    indication.setErrorMessage(errorMessage);
                    break;
                default:
                    // Thrown after the group and id have been read, so the payload stays unread in
                    // the unpacker.
                    throw new IllegalArgumentException("Unknown message id.");
            }
        } else if (type == 0) {

            int messageId = unpacker.unpackInt();

            switch (messageId) {
                case 0:
                    DmCTOAcknowledgement acknowledgementResponse = decodeCtoAcknowledgement(unpacker);
                    listener.onCtoAck(acknowledgementResponse);
                    break;
                case 1:
                    decodeCtoCancelResponse(unpacker);
                    break;
                case 2:
                    decodeCtoListResponse(unpacker);
                    break;
                case 3:
                    DmWMBusCTR ctr = decodeWMBusCtr(unpacker);
                    listener.onWMBusCtr(ctr);
                    break;
                case 4:
                    decodeCtoStatusResponse(unpacker);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown message id.");
            }

        } else {
            // Any group other than 0 or 1 is rejected before the id is read.
            throw new IOException("Could not parse object");
        }

    }
}
