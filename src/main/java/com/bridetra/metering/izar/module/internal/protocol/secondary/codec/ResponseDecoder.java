/*
 * Turns MessagePack-encoded device responses into the Dm entity objects of the XML model, one
 * decode method per response kind. Each public method expects the unpacker to sit at the start of
 * one message. It checks the outer array header against a fixed element count, then reads every
 * field strictly in wire order, so reordering two reads shifts every later field. Shared helpers
 * turn ordinals into enum constants, binary payloads into hex strings, numeric values into Double
 * and raw transaction ids into hyphenated text. Nil-able fields go through tryUnpackNil, so a nil
 * leaves that property unset. Any count, type or index mismatch ends decoding with an IOException,
 * and the class keeps no fields, so calls share no state.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.codec;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmBatteryStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOAcknowledgement;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOCancelResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOCancelResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOListResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusReport;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTOStatusResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRBasics;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCTRResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmClearAllQueuesResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDirection;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDomainVersion;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDutyCycle;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDutyCycleResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmFirmwareVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmInterfaceVersionResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkEntry;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListAddResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListAddResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListClearResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLurkListGetResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMBusMessageType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMemoryUtilization;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMemoryUtilizationResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPowerSupplyCapacityLevel;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPowerSupplyHealth;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPowerSupplyStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioEvents;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioEventsResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRadioModeSelection;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRebootResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRepetition;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseDelayMode;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResponseType;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataPLMLI;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataR4R5;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataR4R5Light;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataR5Mioty;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRxMetaDataTC;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmShutdownResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSystemTimeResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTransmissionSchedulerResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTxBlockerResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmUniFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmVersionInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTR;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusCTRResult;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrame;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWMBusFrameSequence;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Variable;

/**
 * Class containing all functions required for decoding responses.
 */
public abstract class ResponseDecoder {

    /* -------------------- General -------------------- */

    /**
     * Decodes a received interface version response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public static DmInterfaceVersionResponse decodeInterfaceVersion(MessageUnpacker unpacker) throws IOException {
        // The message is a one-element array whose single element is the list of domain versions;
        // any other outer count is rejected before anything is built.
        if (unpacker.unpackArrayHeader() != 1) {
            throw new IOException("Invalid array length");
        }

        DmInterfaceVersionResponse result = new DmInterfaceVersionResponse();
        // The inner header gives the number of versions; zero yields a response with an empty
        // interface list.
        int interCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < interCnt; i++) {
            // Each version is a three-element array read as domain, major and minor, in that
            // order.
            if (unpacker.unpackArrayHeader() != 3) {
                throw new IOException("Invalid array length");
            }

            DmDomainVersion domainVersion = new DmDomainVersion();
            domainVersion.setDomain(unpacker.unpackInt());
            domainVersion.setMajor(unpacker.unpackInt());
            domainVersion.setMinor(unpacker.unpackInt());

            result.getInterface().add(domainVersion);
        }

        return result;
    }

    /* -------------------- WMBus -------------------- */

    private DmWMBusFrameSequence decodeWMBusFrameSequence(MessageUnpacker unpacker) throws IOException {
        // Reads a one-element wrapper around a list of frames, used as the second element of a
        // W-MBus CTR. It is an instance method, so only the instance decoders below can reach it.
        if (unpacker.unpackArrayHeader() != 1) {
            throw new IOException("Invalid array length");
        }

        DmWMBusFrameSequence wMBusFrameSequence = new DmWMBusFrameSequence();
        // The frame count comes from the wire; every frame must then be exactly an eight-element
        // array.
        int frameCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < frameCnt; i++) {
            if (unpacker.unpackArrayHeader() != 8) {
                throw new IOException("Invalid array length");
            }

            DmWMBusFrame wMBusFrame = new DmWMBusFrame();
            // The payload may be nil; tryUnpackNil consumes a nil and returns true, otherwise it
            // consumes nothing, so the binary read that follows starts at the right element.
            if (!unpacker.tryUnpackNil()) {
                wMBusFrame.setValue(decodeHexBinary(unpacker));
            }
            // Timestamp, direction and message type are mandatory; a nil here makes unpackLong or
            // unpackInt throw.
            wMBusFrame.setTs(unpacker.unpackLong());
            // Direction and type arrive as ordinals and are mapped through enumValue, so they
            // depend on the declaration order of the enum constants.
            wMBusFrame.setDir(enumValue(DmDirection.values(), unpacker.unpackInt()));
            wMBusFrame.setType(enumValue(DmMBusMessageType.values(), unpacker.unpackInt()));
            // The last four elements (repetition, RSSI, SNR, scheduler state) are each optional
            // and are skipped independently when nil.
            if (!unpacker.tryUnpackNil()) {
                wMBusFrame.setRepeated(enumValue(DmRepetition.values(), unpacker.unpackInt()));
            }
            if (!unpacker.tryUnpackNil()) {
                wMBusFrame.setRssi(decodeNumber(unpacker));
            }
            if (!unpacker.tryUnpackNil()) {
                wMBusFrame.setSnr(decodeNumber(unpacker));
            }
            if (!unpacker.tryUnpackNil()) {
                wMBusFrame.setSchedState(enumValue(DmTransmissionSchedulerResult.values(), unpacker.unpackInt()));
            }

            wMBusFrameSequence.getFrame().add(wMBusFrame);
        }

        return wMBusFrameSequence;
    }

    /* -------------------- Common -------------------- */

    private static String decodeHexBinary(MessageUnpacker unpacker) throws IOException {
        // Payloads are copied through a buffer of at most 4096 bytes. For a length of 10000 the
        // loop reads 4096, 4096 and then 1808 bytes.
        final int chunkSize = 4096;
        // The binary header supplies the byte count of the payload that follows; a non-binary
        // element makes this call throw.
        int length = unpacker.unpackBinaryHeader();
        if (length < 0) {
            throw new IOException("Invalid binary length");
        }
        // The buffer is never larger than the payload, so a 10-byte payload allocates 10 bytes and
        // a zero-length payload allocates none and skips the loop.
        byte[] chunk = new byte[Math.min(length, chunkSize)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        // Each pass reads at most one buffer's worth and subtracts it from remaining, so the loop
        // ends exactly when the announced length has been consumed.
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            // readPayload fills exactly count bytes from the stream; a short stream raises an
            // exception rather than returning a partial read.
            unpacker.readPayload(chunk, 0, count);
            out.write(chunk, 0, count);
            remaining -= count;
        }
        // The collected bytes are rendered as a string by HexString; the callers store that string
        // unchanged, except for transaction ids.
        return HexString.getString(out.toByteArray());
    }

    /**
     * Maps a wire ordinal onto the given array of enum constants. With three constants, index 2
     * yields the third and index 3 or -1 throws.
     */
    private static <T> T enumValue(T[] values, int index) throws IOException {
        // Out-of-range ordinals become IOException instead of ArrayIndexOutOfBoundsException, so
        // callers see one failure type for all bad input.
        if (index < 0 || index >= values.length) {
            throw new IOException("Invalid enumeration index");
        }
        return values[index];
    }

    /**
     * Reads a transaction id as binary and formats it in the 8-4-4-4-12 grouping of a UUID string.
     */
    private String decodeTransactionId(MessageUnpacker unpacker) throws IOException {
        String hexString = decodeHexBinary(unpacker);
        // Fewer than 32 hex characters cannot fill the five groups and are rejected.
        if (hexString == null || hexString.length() < 32) {
            throw new IOException("Invalid transaction id length");
        }
        // Only the first 32 characters are used, split at offsets 8, 12, 16 and 20 and joined with
        // hyphens; anything beyond character 32 is dropped. The result is lower-cased with a fixed
        // locale so formatting does not vary with the default locale.
        return (hexString.substring(0, 8) + "-" + hexString.substring(8, 12) + "-" + hexString.substring(12, 16) + "-" + hexString.substring(16, 20) + "-" + hexString.substring(20, 32)).toLowerCase(Locale.ENGLISH);
    }

    /**
     * Reads one element as a number, accepting both MessagePack integer and float encodings, and
     * widens it to Double.
     */
    private static Double decodeNumber(MessageUnpacker unpacker) throws IOException {
        Variable value = new Variable();
        // unpackValue reads the whole next element into the reusable Variable, whatever its type,
        // before the type is checked.
        unpacker.unpackValue(value);
        // Nil, strings, booleans and other non-numeric types are rejected here, so callers must
        // handle optional numbers with tryUnpackNil first.
        if (!value.isNumberValue()) {
            throw new IOException("Incompatible Message pack type.");
        }

        return value.asNumberValue().toDouble();
    }

    /**
     * Decodes a received clear all queues response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmClearAllQueuesResponse decodeClearAllQueuesResponse(MessageUnpacker unpacker) throws IOException {
        DmClearAllQueuesResponse result = new DmClearAllQueuesResponse();
        // The response is a one-element array that carries only the transaction id.
        if (unpacker.unpackArrayHeader() != 1) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received shutdown response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmShutdownResponse decodeShutdownResponse(MessageUnpacker unpacker) throws IOException {
        DmShutdownResponse result = new DmShutdownResponse();
        // Two elements: the transaction id followed by the accepted flag.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // The flag must be a MessagePack boolean; an integer 0 or 1 makes unpackBoolean throw.
        result.setAccepted(unpacker.unpackBoolean());

        return result;
    }

    /**
     * Decodes a received reboot response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmRebootResponse decodeRebootResponse(MessageUnpacker unpacker) throws IOException {
        DmRebootResponse result = new DmRebootResponse();
        // Same two-element layout as the shutdown response: transaction id, then accepted flag.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        result.setAccepted(unpacker.unpackBoolean());

        return result;
    }

    /**
     * Decodes a received radio events response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmRadioEventsResponse decodeRadioEventsResponse(MessageUnpacker unpacker) throws IOException {
        DmRadioEventsResponse result = new DmRadioEventsResponse();
        // Two elements: the list of named counter sets first, then the transaction id, which is
        // read last.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        // Each list item is a pair of name and an eight-element counter array.
        int modeCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < modeCnt; i++) {
            if (unpacker.unpackArrayHeader() != 2) {
                throw new IOException("Invalid array length");
            }

            DmRadioEvents entry = new DmRadioEvents();
            // The entry is added before its fields are read; if a later read throws, the whole
            // response is discarded, so a half-filled entry never reaches a caller.
            result.getItem().add(entry);
            entry.setName(unpacker.unpackString());

            // The eight counters are read as ints in the fixed order below; adding a counter on
            // the wire requires changing both this count and the read sequence.
            if (unpacker.unpackArrayHeader() != 8) {
                throw new IOException("Invalid array length");
            }
            entry.setReadEvents(unpacker.unpackInt());
            entry.setSendEvents(unpacker.unpackInt());
            entry.setSendEventsTXP(unpacker.unpackInt());

            entry.setOccupationMismatches(unpacker.unpackInt());
            entry.setSeqNbrMismatchEvents(unpacker.unpackInt());
            entry.setStartUps(unpacker.unpackInt());
            entry.setNextOutgoingSeqNbr(unpacker.unpackInt());
            entry.setNextIncomingSeqNbr(unpacker.unpackInt());
        }

        // The transaction id follows the list, so it can only be read after every entry has been
        // consumed.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received duty cycle response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmDutyCycleResponse decodeDutyCycleResponse(MessageUnpacker unpacker) throws IOException {
        DmDutyCycleResponse result = new DmDutyCycleResponse();
        // Two elements: the named duty-cycle list, then the transaction id.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        int modeCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < modeCnt; i++) {
            if (unpacker.unpackArrayHeader() != 2) {
                throw new IOException("Invalid array length");
            }

            DmDutyCycle entry = new DmDutyCycle();
            result.getItem().add(entry);

            entry.setName(unpacker.unpackString());

            // Each value array has four elements: an int percentage followed by three longs.
            if (unpacker.unpackArrayHeader() != 4) {
                throw new IOException("Invalid array length");
            }

            entry.setPercent(unpacker.unpackInt());
            // Maximum, current and remaining times are read with unpackLong, so values beyond the
            // int range are kept intact.
            entry.setMaximumNs(unpacker.unpackLong());
            entry.setCurrentNs(unpacker.unpackLong());
            entry.setRemainingNs(unpacker.unpackLong());
        }

        // Read after the whole list, matching the element order on the wire.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received memory utilization response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmMemoryUtilizationResponse decodeMemoryUtilizationResponse(MessageUnpacker unpacker) throws IOException {
        DmMemoryUtilizationResponse result = new DmMemoryUtilizationResponse();
        // Two elements: the named memory pool list, then the transaction id.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        int modeCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < modeCnt; i++) {
            if (unpacker.unpackArrayHeader() != 2) {
                throw new IOException("Invalid array length");
            }

            DmMemoryUtilization entry = new DmMemoryUtilization();
            result.getItem().add(entry);
            entry.setName(unpacker.unpackString());

            // Five values per pool: assigned and total as ints, then allocation, failed allocation
            // and destroy counts as longs.
            if (unpacker.unpackArrayHeader() != 5) {
                throw new IOException("Invalid array length");
            }
            entry.setAssigned(unpacker.unpackInt());
            entry.setTotal(unpacker.unpackInt());
            entry.setAllocs(unpacker.unpackLong());
            entry.setBadAllocs(unpacker.unpackLong());
            entry.setDestroys(unpacker.unpackLong());
        }

        // The transaction id comes after all pools have been read.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received fw version response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmFirmwareVersionResponse decodeFirmwareVersionResponse(MessageUnpacker unpacker) throws IOException {
        DmFirmwareVersionResponse result = new DmFirmwareVersionResponse();
        // Two elements: the named version list, then the transaction id.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        int modeCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < modeCnt; i++) {
            if (unpacker.unpackArrayHeader() != 2) {
                throw new IOException("Invalid array length");
            }

            DmVersionInfo entry = new DmVersionInfo();
            result.getItem().add(entry);
            entry.setName(unpacker.unpackString());
            // Each version array holds major, minor, state and patch, read in that order as ints.
            if (unpacker.unpackArrayHeader() != 4) {
                throw new IOException("Invalid array length");
            }
            entry.setMajor(unpacker.unpackInt());
            entry.setMinor(unpacker.unpackInt());
            entry.setState(unpacker.unpackInt());
            entry.setPatch(unpacker.unpackInt());
        }

        // The transaction id is read only once the version list is exhausted.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received lurk list clear response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmLurkListClearResponse decodeLurkListClearResponse(MessageUnpacker unpacker) throws IOException {
        DmLurkListClearResponse result = new DmLurkListClearResponse();
        // One element, the transaction id, and nothing else.
        if (unpacker.unpackArrayHeader() != 1) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received uni frame.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmUniFrame decodeUniFrame(MessageUnpacker unpacker) throws IOException {
        DmUniFrame result = new DmUniFrame();
        // Five elements: received payload, metadata pair, timestamp, pps value and AID.
        if (unpacker.unpackArrayHeader() != 5) {
            throw new IOException("Invalid array length");
        }

        // The received payload is mandatory binary and is stored as a hex string.
        result.setRx(decodeHexBinary(unpacker));

        // The metadata is a pair of a kind selector and a kind-specific array.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }
        DmRxMetaData rxMetaData = new DmRxMetaData();
        // The selector chooses which single metadata variant is filled; the other variant
        // properties of DmRxMetaData stay unset. For example, selector 2 expects a five-element
        // array and fills only the R4R5 variant.
        switch (unpacker.unpackInt()) {
            case 0:
                if (unpacker.unpackArrayHeader() != 2) {
                    throw new IOException("Invalid array length");
                }
                DmRxMetaDataTC dmRxMetaDataTC = new DmRxMetaDataTC();
                rxMetaData.setTc(dmRxMetaDataTC);
                dmRxMetaDataTC.setMode(enumValue(DmRadioMode.values(), unpacker.unpackInt()));
                dmRxMetaDataTC.setRssi(decodeNumber(unpacker));
                break;

            // Kind 1 has two elements, mode and SNR, where kind 0 carries mode and RSSI.
            case 1:
                if (unpacker.unpackArrayHeader() != 2) {
                    throw new IOException("Invalid array length");
                }
                DmRxMetaDataR4R5Light dmRxMetaDataR4R5Light = new DmRxMetaDataR4R5Light();
                rxMetaData.setR4R5Light(dmRxMetaDataR4R5Light);
                dmRxMetaDataR4R5Light.setMode(enumValue(DmRadioMode.values(), unpacker.unpackInt()));
                dmRxMetaDataR4R5Light.setSnr(decodeNumber(unpacker));
                break;

            // Kind 2 has five elements: mode, SNR, combining, bit rate and frequency.
            case 2:
                if (unpacker.unpackArrayHeader() != 5) {
                    throw new IOException("Invalid array length");
                }
                DmRxMetaDataR4R5 dmRxMetaDataR4R5 = new DmRxMetaDataR4R5();
                rxMetaData.setR4R5(dmRxMetaDataR4R5);
                dmRxMetaDataR4R5.setMode(enumValue(DmRadioMode.values(), unpacker.unpackInt()));
                dmRxMetaDataR4R5.setSnr(decodeNumber(unpacker));
                // unpackByte accepts only -128 to 127, and masking with 0xFF turns the signed byte
                // into 0 to 255, so -56 on the wire is stored as 200.
                dmRxMetaDataR4R5.setCombining(unpacker.unpackByte() & 0xFF);
                dmRxMetaDataR4R5.setBr(unpacker.unpackByte() & 0xFF);
                dmRxMetaDataR4R5.setFrequency(unpacker.unpackInt());
                break;

            // Kind 3 has eleven elements: mode, RSSI, SNR, frequency and seven byte-sized fields.
            case 3:
                if (unpacker.unpackArrayHeader() != 11) {
                    throw new IOException("Invalid array length");
                }
                DmRxMetaDataR5Mioty dmRxMetaDataR5Mioty = new DmRxMetaDataR5Mioty();
                rxMetaData.setR5Mioty(dmRxMetaDataR5Mioty);
                dmRxMetaDataR5Mioty.setMode(enumValue(DmRadioMode.values(), unpacker.unpackInt()));
                dmRxMetaDataR5Mioty.setRssi(decodeNumber(unpacker));
                dmRxMetaDataR5Mioty.setSnr(decodeNumber(unpacker));
                dmRxMetaDataR5Mioty.setFrequency(unpacker.unpackInt());
                // Masking keeps only the low eight bits of each int, so 300 becomes 44 and -1
                // becomes 255.
                dmRxMetaDataR5Mioty.setDataRate(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setMacMode(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setUlRN(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setUlPG(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setUlPN(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setHcrc(unpacker.unpackInt() & 0xFF);
                dmRxMetaDataR5Mioty.setPcrc(unpacker.unpackInt() & 0xFF);
                break;

            // Kind 4 has nine elements: mode, RSSI and SNR are mandatory, and the six trailing
            // ints are each optional.
            case 4:
                if (unpacker.unpackArrayHeader() != 9) {
                    throw new IOException("Invalid array length");
                }
                DmRxMetaDataPLMLI dmRxMetaDataPLMLI = new DmRxMetaDataPLMLI();
                rxMetaData.setPlmli(dmRxMetaDataPLMLI);
                dmRxMetaDataPLMLI.setMode(enumValue(DmRadioMode.values(), unpacker.unpackInt()));
                dmRxMetaDataPLMLI.setRssi(decodeNumber(unpacker));
                dmRxMetaDataPLMLI.setSnr(decodeNumber(unpacker));
                // Each optional field is skipped independently, so a nil in one position does not
                // shift the fields after it.
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setFreqOff(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setCarrSpace(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setPattGrp(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setPattNum(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setCrc(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    dmRxMetaDataPLMLI.setDuration(unpacker.unpackInt());
                }
                break;

            // Selectors outside 0 to 4 abort decoding, because the size and layout of the
            // following array would be unknown.
            default:
                throw new IOException("Invalid identifier for rx meata data");
        }
        // The metadata is attached only after its variant decoded fully.
        result.setRxMeta(rxMetaData);

        // Timestamp, pps and AID close the frame and are all mandatory.
        result.setTs(unpacker.unpackLong());
        result.setPps(unpacker.unpackLong());
        result.setAID(unpacker.unpackInt());

        return result;
    }

    /**
     * Decodes a received lurk list get response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmLurkListGetResponse decodeLurkListGetResponse(MessageUnpacker unpacker) throws IOException {
        DmLurkListGetResponse result = new DmLurkListGetResponse();
        // Two elements: the list of lurk entries, then the transaction id.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        int entryCnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < entryCnt; i++) {
            // The list is the response's own collection, so each add below goes straight into the
            // result.
            List<DmLurkEntry> list = result.getLurkEntry();

            DmLurkEntry entry = new DmLurkEntry();
            // Five values per entry: device address, RF adaptor address, AID, duration and an
            // optional response delay mode.
            if (unpacker.unpackArrayHeader() != 5) {
                throw new IOException("Invalid array length");
            }
            entry.setDeviceAddress(unpacker.unpackString());
            entry.setRfAdaptorAddress(unpacker.unpackString());
            entry.setAID(unpacker.unpackInt());
            entry.setDuration(unpacker.unpackInt());

            // A nil delay mode leaves the property unset; otherwise the ordinal is mapped through
            // enumValue.
            if (!unpacker.tryUnpackNil()) {
                entry.setResponseDelayMode(enumValue(DmResponseDelayMode.values(), unpacker.unpackInt()));
            }

            // Entries keep the order in which they arrived on the wire.
            list.add(entry);
        }

        // The transaction id trails the entry list.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received system time response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmSystemTimeResponse decodeSystemTimeResponse(MessageUnpacker unpacker) throws IOException {
        DmSystemTimeResponse result = new DmSystemTimeResponse();
        // Two elements: the transaction id first, then the timestamp.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // The timestamp is read as a long so values beyond the int range are kept.
        result.setTs(unpacker.unpackLong());

        return result;
    }

    /**
     * Decodes a received lurk list add response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmLurkListAddResponse decodeLurkListAddResponse(MessageUnpacker unpacker) throws IOException {
        DmLurkListAddResponse result = new DmLurkListAddResponse();
        // Two elements: transaction id, then the result ordinal.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // The ordinal must fall inside DmLurkListAddResult; other values throw through enumValue.
        result.setResult(enumValue(DmLurkListAddResult.values(), unpacker.unpackInt()));

        return result;
    }

    /**
     * Decodes a received CTO acknowledge.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmCTOAcknowledgement decodeCtoAcknowledgement(MessageUnpacker unpacker) throws IOException {
        DmCTOAcknowledgement result = new DmCTOAcknowledgement();
        // One element, the transaction id of the acknowledged order.
        if (unpacker.unpackArrayHeader() != 1) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received W-MBus CTR.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmWMBusCTR decodeWMBusCtr(MessageUnpacker unpacker) throws IOException {
        DmWMBusCTR result = new DmWMBusCTR();
        // Five elements: basics array, frame sequence, transaction id, optional result and radio
        // mode selection.
        if (unpacker.unpackArrayHeader() != 5) {
            throw new IOException("Invalid array length");
        }

        // The basics are a four-element array.
        if (unpacker.unpackArrayHeader() != 4) {
            throw new IOException("Invalid array length");
        }
        DmCTRBasics dmCTRBasics = new DmCTRBasics();
        // the first element is skipped if it is nil
        unpacker.tryUnpackNil();
        // Completion time and result are mandatory; the result ordinal is mapped onto DmCTRResult.
        dmCTRBasics.setCompletionTime(unpacker.unpackLong());
        dmCTRBasics.setResult(enumValue(DmCTRResult.values(), unpacker.unpackInt()));

        // The response type is optional and stays unset when nil.
        if (!unpacker.tryUnpackNil()) {
            dmCTRBasics.setResponseType(enumValue(DmResponseType.values(), unpacker.unpackInt()));
        }
        result.setGeneric(dmCTRBasics);
        // The frame sequence is decoded by the shared helper, which enforces its own one-element
        // wrapper and eight-element frames.
        result.setFrames(decodeWMBusFrameSequence(unpacker));
        // The transaction id follows the frames, so the frame sequence must be fully consumed
        // first.
        result.setTransactionId(decodeTransactionId(unpacker));
        // The CTR result may be nil; when present its ordinal is mapped onto DmWMBusCTRResult.
        if (!unpacker.tryUnpackNil()) {
            result.setResult(enumValue(DmWMBusCTRResult.values(), unpacker.unpackInt()));
        }
        // The mode selection is mandatory and closes the message.
        result.setMode(enumValue(DmRadioModeSelection.values(), unpacker.unpackInt()));

        return result;
    }

    /**
     * Decodes a received CTO status response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmCTOStatusResponse decodeCtoStatusResponse(MessageUnpacker unpacker) throws IOException {
        DmCTOStatusResponse result = new DmCTOStatusResponse();
        // Two elements: transaction id, then the status ordinal.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // The status ordinal is mapped onto DmCTOStatus and rejected when out of range.
        result.setStatus(enumValue(DmCTOStatus.values(), unpacker.unpackInt()));

        return result;
    }

    /**
     * Decodes a received CTO cancel response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmCTOCancelResponse decodeCtoCancelResponse(MessageUnpacker unpacker) throws IOException {
        DmCTOCancelResponse result = new DmCTOCancelResponse();
        // Two elements: transaction id, then the cancel result ordinal.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // Ordinals outside DmCTOCancelResult throw instead of yielding null.
        result.setCancelResult(enumValue(DmCTOCancelResult.values(), unpacker.unpackInt()));

        return result;
    }

    /**
     * Decodes a received CTO list response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmCTOListResponse decodeCtoListResponse(MessageUnpacker unpacker) throws IOException {
        DmCTOListResponse result = new DmCTOListResponse();
        // Two elements: the list of status reports, then the transaction id of the list request
        // itself.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        // The report count comes from the wire; zero yields an empty report list.
        int cnt = unpacker.unpackArrayHeader();
        for (int i = 0; i < cnt; i++) {
            List<DmCTOStatusReport> list = result.getStatusReport();

            DmCTOStatusReport report = new DmCTOStatusReport();
            // Each report has six elements, beginning with its own transaction id.
            if (unpacker.unpackArrayHeader() != 6) {
                throw new IOException("Invalid array length");
            }

            // Each report carries its own id, separate from the response id read after the loop.
            report.setTransactionId(decodeTransactionId(unpacker));
            report.setStatus(enumValue(DmCTOStatus.values(), unpacker.unpackInt()));
            report.setDeviceAddress(unpacker.unpackString());
            report.setRfAdaptorAddress(unpacker.unpackString());
            report.setExecutionTime(unpacker.unpackLong());
            report.setValidityTime(unpacker.unpackLong());

            list.add(report);
        }

        // This id belongs to the list response, not to any of the reports.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }

    /**
     * Decodes a received TX blocker response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data
     * @throws IOException If data can't be deserialized
     */
    public final DmTxBlockerResponse decodeTxBlockerResponse(MessageUnpacker unpacker) throws IOException {
        DmTxBlockerResponse result = new DmTxBlockerResponse();
        // Two elements: transaction id, then the success flag.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        result.setTransactionId(decodeTransactionId(unpacker));
        // The flag must be a MessagePack boolean.
        result.setSuccess(unpacker.unpackBoolean());

        return result;
    }

    /**
     * Decodes a received battery status response.
     *
     * @param unpacker Message to parse
     * @return Object representation of the data, or null if no battery is reported
     * @throws IOException If data can't be deserialized
     */
    public final DmBatteryStatusResponse decodeBatteryStatusResponse(MessageUnpacker unpacker) throws IOException {
        DmBatteryStatusResponse result = new DmBatteryStatusResponse();
        // Two elements: the battery list, then the transaction id.
        if (unpacker.unpackArrayHeader() != 2) {
            throw new IOException("Invalid array length");
        }

        // The list length decides the case: zero, one or anything else.
        int cnt = unpacker.unpackArrayHeader();
        switch (cnt) {
            // An empty list returns null at once, and the transaction id is not read.
            case 0:
                return null;

            // Exactly one battery is accepted, given as a pair of name and a fourteen-element
            // value array.
            case 1:
                if (unpacker.unpackArrayHeader() != 2) {
                    throw new IOException("Invalid array length");
                }

                DmBatteryStatus battery = new DmBatteryStatus();
                battery.setName(unpacker.unpackString());

                // All fourteen values must be present as elements, though each may be nil.
                if (unpacker.unpackArrayHeader() != 14) {
                    throw new IOException("Invalid array length");
                }

                // The battery joins the result before its values are filled; a later failure
                // throws and discards the result.
                result.getItem().add(battery);

                // Every value is optional and skipped independently, so a nil leaves only that
                // property unset. Health, status and capacity level are ordinals mapped through
                // enumValue.
                if (!unpacker.tryUnpackNil()) {
                    battery.setVoltageNow(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setCurrentNow(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setTemperature(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setCycleCount(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setHealth(enumValue(DmPowerSupplyHealth.values(), unpacker.unpackInt()));
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setStatus(enumValue(DmPowerSupplyStatus.values(), unpacker.unpackInt()));
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setCapacity(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setPowerAvg(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setChargeNow(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setChargeFull(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setChargeFullDesign(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setCapacityLevel(enumValue(DmPowerSupplyCapacityLevel.values(), unpacker.unpackInt()));
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setTimeToFullNow(unpacker.unpackInt());
                }
                if (!unpacker.tryUnpackNil()) {
                    battery.setTimeToEmptyNow(unpacker.unpackInt());
                }
                break;

            // Two or more batteries are rejected with the same message as a wrong array length.
            default:
                throw new IOException("Invalid array length");
        }

        // Reached only in the single-battery case; the transaction id follows the list.
        result.setTransactionId(decodeTransactionId(unpacker));

        return result;
    }
}
