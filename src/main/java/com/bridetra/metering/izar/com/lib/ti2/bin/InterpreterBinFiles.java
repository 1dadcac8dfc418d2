/*
 * Parses a binary file framed by a "HYDM" start marker and a 12-byte trailer, and forwards what it
 * finds to an IBinData sink. parse feeds the bytes one at a time through three modes held in a
 * ParseData: a header with the marker and version, a static section of tagged values (device
 * address, type, temperature and similar), and a data section of length-prefixed segments that
 * become raw messages. A 12-byte look-ahead buffer spots the trailer, which carries the CRC32 of
 * the preceding bytes, the file size and "MDYH"; parseControl checks those against the running
 * CRC. Any check that fails clears the ok flag, and parsing then stops. parseExt can decrypt and
 * gunzip the stream before parsing.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import com.bridetra.metering.izar.com.lib.ti2.stream.InflaterReleasingGzipStream;
import com.bridetra.metering.izar.com.lib.codec.CipherStreams;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.QualityIndicator;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.ImportExportContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

public final class InterpreterBinFiles {

    private static final Logger LOG = LoggerFactory.getLogger(InterpreterBinFiles.class);

    /**
     * Largest value that fits in three bytes (2^24 - 1); a longer data segment marks the file as
     * invalid before any buffer is allocated.
     */
    private static final int MAX_DATA_BLOCK_SIZE = 16777215;

    private static final String ERRONEOUS_START_MARKER_MESSAGE = "Start marker is erroneous for the data package.";
    private static final String ERRONEOUS_CRC_CHECKSUM_MESSAGE = "CRC checksum is erroneous for the data package.";
    private static final String ERRONEOUS_FILE_SIZE_MESSAGE = "File size is erroneous for the data package.";
    private static final String ERRONEOUS_END_MARKER_MESSAGE = "End marker is erroneous for the data package.";

    private final IBinData binaryData;

    /**
     * The first four bytes of the segment give the message type: its type C value times 1000, so a
     * type C of 7 becomes 7000. Bytes from index 5 on become the message payload. Byte 4 is not
     * part of the payload and is read by the caller. The caller must make sure the data holds more
     * than 4 bytes.
     */
    private RawMessage createRawMessage(final ParseData pd) {
        final HexString hexString = new HexString(HexString.getSlice(pd.getData(), 0, 4));
        final long msgTypeC = hexString.getTypeC().longValue() * 1000L;
        LOG.debug("telegram found {}", hexString.getHumanReadableString());
        return new RawMessage(HexString.getSlice(pd.getData(), 5, pd.getData().length), msgTypeC);
    }

    /**
     * Identifier 0 is skipped silently. 1 and 2 are raw messages whose byte 4 has a different
     * meaning. Any other identifier, including multi-byte ones such as 0x0281, is logged and
     * skipped without failing the parse.
     */
    private void interpretData(final ParseData pd) {
        switch (pd.getDataIdentifier()) {
            case 0:
                break;
            case 1:
                if (hasMdpHeader(pd)) {
                    interpretMdpStructure1(pd);
                }
                break;
            case 2:
                if (hasMdpHeader(pd)) {
                    interpretMdpStructure2(pd);
                }
                break;
            default:
                LOG.error("unsupported data segment ({})", pd.getDataIdentifier());
                break;
        }
    }

    /**
     * A segment of 4 bytes or fewer cannot hold the type bytes plus the extra byte. It fails the
     * whole parse instead of being skipped.
     */
    private boolean hasMdpHeader(final ParseData pd) {
        final byte[] data = pd.getData();
        if (data != null && data.length > 4) {
            return true;
        }
        LOG.error("data segment ({}) is too short", pd.getDataIdentifier());
        pd.setOk(false);
        return false;
    }

    /* fetch rssi from data stream */
    private void interpretMdpStructure1(final ParseData pd) {
        final RawMessage rawMessage = createRawMessage(pd);
        // Structure 1 carries the RSSI in byte 4 and attaches it to the message as its reception
        // quality.
        final byte qualityIndicator = pd.getData()[4];
        rawMessage.setReceptionQualityIndicator(new QualityIndicator(qualityIndicator, "RSSI"));
        this.binaryData.onRawMessage(rawMessage);
    }

    private void interpretMdpStructure2(final ParseData pd) {
        final RawMessage rawMessage = createRawMessage(pd);
        // Structure 2 carries alarm info in byte 4. It is only logged and is not attached to the
        // message.
        final byte alarmInfo = pd.getData()[4];
        LOG.info("Alarm info: {}", Integer.valueOf(alarmInfo));
        this.binaryData.onRawMessage(rawMessage);
    }

    private void interpretStatic(final ParseData pd) {
        // Guarded so that the hex dumps are built only when debug logging is on.
        if (LOG.isDebugEnabled()) {
            final EnumBinaryTeritaryDataIdentifier identifier = EnumBinaryTeritaryDataIdentifier.get(pd
                .getDataIdentifier());
            if (identifier == null) {
                LOG.debug("data found {}", HexString.getHumanReadableString(pd.getData()));
            } else {
                LOG.debug("static {} data found {}", identifier.getDesc(), HexString.getHumanReadableString(pd.getData()));
            }
        }
        final HexString hexData = new HexString(pd.getData());
        if (pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.IDENTIFICATION_ADDRESS.getId()) {
            // The address bytes are stored in reverse order. They are flipped back and then
            // decoded as UTF-8 text, which is also kept on pd so that a later error log can name
            // the receiver.
            final HexString revertedString = HexString.getReverted(hexData);
            final String trimmedIdentificationAddress = new String(
                revertedString.getByteArray(),
                StandardCharsets.UTF_8);
            pd.setReceiverIdentificationAddress(trimmedIdentificationAddress);
            final DeviceIdentifiable token = new DeviceIdentifiable(EnumIdentifiableGroup.DATA_CONCENTRATOR);
            token.setUid(trimmedIdentificationAddress);
            this.binaryData.setReceiverIdentificationAddress(token);
        } else if (pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.DEVICE_TYPE.getId()) {
            this.binaryData.setDeviceType(hexData.getString());
        } else if (pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.DEVICE_TEMP.getId()
            || pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.DEVICE_TEMPERATURE.getId()) {
            // Temperature is stored little-endian in tenths of a degree: stored bytes E1 00
            // reverse to 00E1, which is 225, giving 22.5.
            final HexString revertedString = HexString.getReverted(hexData);
            final int dn = Integer.parseInt(revertedString.getString(), 16);
            this.binaryData.setDeviceTemperature(dn * 0.1);
        } else if (pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.BATTERY_CAPACITY.getId()) {
            // Unlike temperature, the bytes are not reversed, so a multi-byte capacity is read
            // with its first byte as the most significant.
            final int batteryCap = Integer.parseInt(hexData.getString(), 16);
            this.binaryData.setBatteryCapacity(batteryCap);
        } else if (pd.getDataIdentifier() == EnumBinaryTeritaryDataIdentifier.ALARM_STATE.getId()) {
            final HexString statusByte = HexString.getReverted(hexData);
            this.binaryData.setStatusByte(statusByte);
        }
    }

    /**
     * Called only for the last 12 bytes, by absolute position: size-12 to size-9 must equal the
     * CRC32 of all earlier bytes, lowest byte first. size-8 to size-5 must equal the file length,
     * lowest byte first, which is compared only in its low 32 bits. size-4 to size-1 must spell
     * "MDYH". Each mismatch clears ok, and parse then stops after this byte.
     */
    private void parseControl(
        final int data,
        final ParseData pd,
        final long size,
        final CRC32 crc32) {
        if (pd.getPos() == size - 12) {
            if (data != (crc32.getValue() & 0xFF)) {
                LOG.error(ERRONEOUS_CRC_CHECKSUM_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 11) {
            if (data != ((crc32.getValue() >> 8) & 0xFF)) {
                LOG.error(ERRONEOUS_CRC_CHECKSUM_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 10) {
            if (data != ((crc32.getValue() >> 16) & 0xFF)) {
                LOG.error(ERRONEOUS_CRC_CHECKSUM_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 9) {
            if (data != ((crc32.getValue() >> 24) & 0xFF)) {
                LOG.error(ERRONEOUS_CRC_CHECKSUM_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 8) {
            if (data != (size & 0xFF)) {
                LOG.error(ERRONEOUS_FILE_SIZE_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 7) {
            if (data != ((size >> 8) & 0xFF)) {
                LOG.error(ERRONEOUS_FILE_SIZE_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 6) {
            if (data != ((size >> 16) & 0xFF)) {
                LOG.error(ERRONEOUS_FILE_SIZE_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 5) {
            if (data != ((size >> 24) & 0xFF)) {
                LOG.error(ERRONEOUS_FILE_SIZE_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 4) {
            if (data != 'M') {
                LOG.error(ERRONEOUS_END_MARKER_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 3) {
            if (data != 'D') {
                LOG.error(ERRONEOUS_END_MARKER_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 2) {
            if (data != 'Y') {
                LOG.error(ERRONEOUS_END_MARKER_MESSAGE);
                pd.setOk(false);
            }
        } else if (pd.getPos() == size - 1) {
            if (data != 'H') {
                LOG.error(ERRONEOUS_END_MARKER_MESSAGE);
                pd.setOk(false);
            }
        }
    }

    private void parseData(
        final int data,
        final ParseData pd) {
        // At segment position 0 a new segment starts with its identifier byte. A set high bit
        // (0x80) means another identifier byte follows, so segmentOffset grows and shifts every
        // later field by one. For bytes 81 02, the identifier becomes 0x0281 with an offset of 1,
        // and the length bytes then start at segment position 2.
        if (pd.getSegmentPos() == 0) {
            pd.setDataIdentifier(data);
            pd.setSegmentOffset(0);
            if ((data & 0x80) != 0) {
                pd.setSegmentOffset(pd.getSegmentOffset() + 1);
            }
        } else if (pd.getSegmentPos() - pd.getSegmentOffset() == 0) {
            // The continuation byte is ORed in above the bytes already read. The high bit of
            // earlier bytes stays in the identifier.
            pd.setDataIdentifier(pd.getDataIdentifier() | (data << (pd.getSegmentOffset() * 8)));
            if ((data & 0x80) != 0) {
                pd.setSegmentOffset(pd.getSegmentOffset() + 1);
            }
        } else if (pd.getSegmentPos() - pd.getSegmentOffset() == 1) {
            pd.setSegmentLen(data);
        } else if (pd.getSegmentPos() - pd.getSegmentOffset() == 2) {
            pd.setSegmentLen(pd.getSegmentLen() | (data << 8));
        } else if (pd.getSegmentPos() - pd.getSegmentOffset() == 3) {
            pd.setSegmentLen(pd.getSegmentLen() | (data << 16));
        } else if (pd.getSegmentPos() - pd.getSegmentOffset() == 4) {
            // The four length bytes form a little-endian int. A top byte of 0x80 or more makes it
            // negative, which is rejected like a value above MAX_DATA_BLOCK_SIZE.
            pd.setSegmentLen(pd.getSegmentLen() | (data << 24));
            // An empty segment restarts at the next byte with a new identifier. interpretData is
            // never called for it.
            if (pd.getSegmentLen() == 0) {
                pd.setMode(ParseData.MODE_DATA);
                pd.setSegmentPos(-1);
                pd.setSegmentOffset(0);
            }
            final int segmentLen = pd.getSegmentLen();
            if (segmentLen < 0) {
                LOG.error(
                    "Segment length for data block is {}, which is negative.",
                    Integer.valueOf(segmentLen));
                pd.setOk(false);
            } else if (segmentLen > MAX_DATA_BLOCK_SIZE) {
                LOG.error(
                    "Segment length for data block is {}, which exceeds the max allowed segment length of {}.",
                    Integer.valueOf(segmentLen),
                    Integer.valueOf(MAX_DATA_BLOCK_SIZE));
                pd.setOk(false);
            } else {
                pd.setData(new byte[segmentLen]);
            }
        } else {
            // Payload bytes begin at relative position 5, after the identifier and four length
            // bytes. The segment is complete at relative position len+4 (index len-1). It is then
            // interpreted, and the next byte starts a new segment.
            pd.getData()[pd.getSegmentPos() - pd.getSegmentOffset() - 5] = (byte) data;
            if (pd.getSegmentPos() - pd.getSegmentOffset() >= pd.getSegmentLen() + 4) {
                interpretData(pd);
                pd.setMode(ParseData.MODE_DATA);
                pd.setSegmentPos(-1);
                pd.setData(null);
            }
        }
    }

    private void parseHead(
        final int data,
        final ParseData pd) {
        final int[] startMarker = {
            'H', 'Y', 'D', 'M'
        };
        // Positions 0 to 3 must spell "HYDM". The first mismatch fails the parse.
        if ((pd.getPos() < 4) && (data != startMarker[pd.getPos()])) {
            LOG.error(ERRONEOUS_START_MARKER_MESSAGE);
            pd.setOk(false);
            return;
        }
        if (pd.getPos() == 4) {
            pd.setVersionSub(data);
        } else if (pd.getPos() == 5) {
            // The version is reported as "main.sub": main 2 and sub 1 give "2.1". Setting
            // segmentPos to -1 makes the next byte arrive at segment position 0 of the static
            // section.
            pd.setVersionMain(data);
            pd.setMode(ParseData.MODE_STATIC);
            pd.setSegmentPos(-1);
            this.binaryData.setDataSchema(EnumTi2Schema.VERSION_BIN);
            this.binaryData.setBinaryFileStructureVersion(Integer.toString(pd.getVersionMain()) + "."
                + Integer.toString(pd.getVersionSub()));
        }
    }

    private void parseStatic(
        final int data,
        final ParseData pd) {
        // The static section opens with a two-byte little-endian length, followed by that many
        // bytes of entries. Each entry is an identifier byte, a type byte, a one-byte length (at
        // most 255) and that many value bytes. A length of 0 skips the section entirely.
        if (pd.getSegmentPos() == 0) {
            pd.setSegmentLen(data);
        } else if (pd.getSegmentPos() == 1) {
            pd.setSegmentLen(pd.getSegmentLen() | (data << 8));
            pd.setSubMode(0);
            if (pd.getSegmentLen() == 0) {
                pd.setMode(ParseData.MODE_DATA);
                pd.setSegmentPos(-1);
            }
        } else {
            if (pd.getSubMode() == 0) {
                pd.setDataIdentifier(data);
                pd.setSubMode(1);
            } else if (pd.getSubMode() == 1) {
                pd.setSubMode(2);
                pd.setDataType(data);
            } else if (pd.getSubMode() == 2) {
                pd.setSubSegmentLen(data);
                pd.setSubMode(3);
                pd.setSubSegmentPos(-1);
                // A zero-length entry goes straight back to reading the next identifier, so
                // interpretStatic is not called for it.
                pd.setData(new byte[pd.getSubSegmentLen()]);
                if (pd.getSubSegmentLen() == 0) {
                    pd.setSubMode(0);
                }
            } else {
                pd.getData()[pd.getSubSegmentPos()] = (byte) data;
                if (pd.getSubSegmentPos() >= pd.getSubSegmentLen() - 1) {
                    interpretStatic(pd);
                    pd.setSubMode(0);
                }
            }
            // Section bytes lie at segment positions 2 to len+1. With a length of 5, the byte at
            // position 6 is the last one, and the data section begins with the next byte.
            if (pd.getSegmentPos() >= pd.getSegmentLen() + 1) {
                pd.setMode(ParseData.MODE_DATA);
                pd.setSegmentPos(-1);
            }
        }
    }

    public InterpreterBinFiles(final IBinData binaryData) {
        this.binaryData = binaryData;
    }

    public void parse(final InputStream stream) throws IOException {
        final ParseData pd = new ParseData();
        final CRC32 crc32 = new CRC32();

        // Twelve-byte ring buffer, the size of the trailer. Each byte is processed only once the
        // byte 12 places ahead has been read. When the stream ends, the buffer therefore still
        // holds exactly the trailer. A stream shorter than 12 bytes throws at once.
        final int buf[] = {
            -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1
        };

        for (int i = 0; i < 12; i++) {
            buf[i] = stream.read();
            if (buf[i] == -1) {
                throw new IOException();
            }
        }

        int index = 0;
        int data = 0;
        int eof = 0;
        long size = 0;
        boolean headerParsed = false;
        boolean staticParsed = false;
        // The loop ends when a -1 fill value reaches the front of the buffer, which happens 12
        // steps after the stream ended.
        while (data != -1) {
            data = buf[index];
            buf[index] = stream.read();
            if (buf[index] == -1) {
                if (eof == 0) {
                    // The first -1 is read while the byte at pos is taken out, so the file length
                    // is pos + 12, and that byte is the first trailer byte. Later -1 reads must
                    // not move size.
                    size = pd.getPos() + 12;
                }
                eof = 1;
            }
            index++;
            index %= 12;

            if (data != -1) {
                if (eof != 0) {
                    parseControl(data, pd, size, crc32);
                } else {
                    /* crc32{pos} = crc32{pos-1} + data{pos} */
                    crc32.update((byte) data);
                    if (pd.getMode() == ParseData.MODE_HEADER) {
                        parseHead(data, pd);
                    } else if (pd.getMode() == ParseData.MODE_STATIC) {
                        parseStatic(data, pd);
                    } else if (pd.getMode() == ParseData.MODE_DATA) {
                        parseData(data, pd);
                    }
                }
            }

            // Runs even for trailer bytes, so pd.getPos() keeps lining up with the size-based
            // offsets in parseControl.
            pd.advancePositions();
            // The local flags make each callback fire at most once, on the first byte after which
            // pd reports that stage finished.
            if (!headerParsed && pd.isHeaderParsed()) {
                this.binaryData.onHeaderParsed(this.binaryData);
                headerParsed = true;
            }
            if (!staticParsed && pd.isStaticParsed()) {
                this.binaryData.onStaticParsed(this.binaryData);
                staticParsed = true;
            }
            // A failure returns without throwing. The sink keeps whatever messages it received
            // before this byte.
            if (!pd.isOk()) {
                LOG.error("Detected invalid binary content for receiver {}. Stopping data package parsing.",
                    pd.getReceiverIdentificationAddress());
                return;
            }
        }
    }

    /**
     * Parse a bin file which is optionally zipped and optionally encrypted.
     */
    public void parseExt(
        final InputStream stream,
        final ImportExportContext context) throws IOException {
        InputStream flowStream = stream;
        final byte[] cipherKey = context.getCipherKey();
        // Decryption wraps the raw stream before gunzip does, so the file is handled as compressed
        // data that was then encrypted. An empty or null key means no decryption.
        if (!ArrayUtils.isEmpty(cipherKey)) {
            flowStream = CipherStreams.decryptingStream(flowStream, cipherKey);
        }
        if (context.isZipUnzip()) {
            final InflaterReleasingGzipStream gzipStream = new InflaterReleasingGzipStream(flowStream);
            try {
                this.parse(gzipStream);
            } finally {
                // Only the gzip wrapper created here is closed. On the plain path, the caller's
                // stream is left open for the caller to close.
                gzipStream.close();
            }
            return;
        }
        this.parse(flowStream);
    }

}
