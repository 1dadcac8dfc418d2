/*
 * Decodes a raw wireless M-Bus frame into a ReadingDataImpl whose frame description carries the
 * header fields, CRC mode and frame format. decodeFrame first matches the L byte against the array
 * length to settle CRC mode and format, strips the two-byte block CRCs when CRCs are present, then
 * reads the C, M, A and CI fields and hands the payload to a parser chosen by the CI byte.
 * interpret wraps decodeFrame, handling a null message and lowering the parsing level of frames
 * whose type stays unknown. The shared INSTANCE reads the license once; its preferAlternate flag
 * changes routing for every later call.
 */
package com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumCrcMode;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumFrameFormat;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.frame.interpret.ManSpecialFrameInterpreter;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter.StatusInterpreter2;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.HashSet;
import java.util.Set;

import lombok.AccessLevel;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Singleton with a private constructor; callers go through INSTANCE, so the license check in the
 * constructor runs once, when the class is first initialised.
 */
public final class FrameInterpreter {
    private static final Logger logger = LoggerFactory.getLogger(FrameInterpreter.class.getName());

    public static final StatusInterpreter2 fallbackInterpreter = new StatusInterpreter2();

    public static final FrameInterpreter INSTANCE = new FrameInterpreter();

    /**
     * C-field values that decodeFrame accepts; it tests the unsigned C byte against this set, and
     * any other value marks the reading as a format error without parsing the payload.
     */
    private static Set<Integer> knownControlCodes = new HashSet<Integer>();

    /**
     * Set in the constructor from the license; decodeFrame returns null only when both this flag
     * and omsInterpretEnabled are false.
     */
    private final boolean headInterpretEnabled;
    private final boolean omsInterpretEnabled;

    static {
        // accepted C-field values
        knownControlCodes.add(0x44);
        knownControlCodes.add(0x46);
        knownControlCodes.add(0x47);
        knownControlCodes.add(0x48);
        knownControlCodes.add(0x00);
        knownControlCodes.add(0x10);
        knownControlCodes.add(0x20);
        knownControlCodes.add(0x30);
        knownControlCodes.add(0x01);
        knownControlCodes.add(0x11);
        knownControlCodes.add(0x21);
        knownControlCodes.add(0x31);
        knownControlCodes.add(0x08);
        knownControlCodes.add(0x18);
        knownControlCodes.add(0x28);
        knownControlCodes.add(0x38);
        knownControlCodes.add(0x43);
        knownControlCodes.add(0x73);
        knownControlCodes.add(0x53);
        knownControlCodes.add(0x54);
    }

    /**
     * Returns null when neither license flag is set; otherwise always returns a reading, whose
     * frame-format error flag is set when the frame is too short, has an unaccepted C-field, fails
     * its L-field check under format B, or throws MBusParseException while parsing. Header fields
     * are filled before the payload parser runs, so a reading flagged as an error can still carry
     * C, M, A, CI and the manufacturer.
     */
    public final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> decodeFrame(
            final RawMessage frame, final boolean idenifyFrameFormat, final IReadoutDecryptSPI readoutDecyrlSPI, final IInterpretCallable... parentCallbacks) {

        if (!headInterpretEnabled && !omsInterpretEnabled) {
            return null;
        }

        byte[] rawFrame = frame.getRawFrame();

        final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> result = new ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue>();
        result.setRawMessage(frame);
        final FormatFrameDescription formatDescription = new FormatFrameDescription();
        // Frame type starts as UNKNOWN; only a payload parser can change it, which interpret
        // relies on when choosing HEAD_NOKEY.
        formatDescription.setFrameType(EnumTelegramType.UNKNOWN);

        // Enum valueOf throws IllegalArgumentException when the metadata string is not a constant
        // name, and that exception is not caught here; an absent or empty value leaves the
        // protocol layer unset.
        final String layer = frame.getMetaData("EnumProtocolLayer");
        if (StringUtils.isNotEmpty(layer)) {
            formatDescription.setProtocolLayer(EnumProtocolLayer.valueOf(layer));
        }
        result.setFrameDescription(formatDescription);

        // More than 10 bytes are needed so that the L, C, M and A fields and the CI byte at index
        // 10 can be read; shorter or null frames fall through to the error at the end.
        if (rawFrame != null && rawFrame.length > 10) {
            // The first byte is always the L field.
            formatDescription.setLField(rawFrame[0]);
            final EnumCrcMode crcMode = frame.getCrcMode();
            final EnumFrameFormat format = frame.getFrameFormat();

            final byte[] tmpFrame = frame.getRawFrame();
            // Masking with 0xFF keeps the length to its low eight bits, so the expected-L
            // comparisons below are done modulo 256, the range of the one-byte L field.
            final int tmpFrameL = tmpFrame.length & 0xFF;
            final int tmpFrameC = tmpFrameL - 2;
            // Expected L for format A with block CRCs, using integer division rounded up. For a
            // 30-byte frame: tmpFrameC = 28, (28 - 10 + 17) / 18 = 1, 2 + 1 * 2 = 4, and
            // 30 - 1 - 4 = 25.
            final int expectedLFrameA =
                    (tmpFrameL - 1 - (2 + ((tmpFrameC - 10 + 17) / 18) * 2)) & 0xFF;
            // For a 30-byte frame this is 29, the L expected for format B with CRC and for format
            // A without CRC.
            final int expectedLFrameB = (tmpFrameL - 1) & 0xFF;
            // For a 30-byte frame this is 31, the L expected for format B without CRC.
            final int expectedLFrameC = (tmpFrameL + 1) & 0xFF;
            // The L byte is read unsigned so it can be compared with the masked expectations.
            final int actualL = tmpFrame[0] & 0xFF;

            // The message's declared CRC mode and format are only hints: each branch accepts them
            // only if the L byte fits the array length, and otherwise both are set to UNKNOWN.
            switch (crcMode) {
                case WITH:
                    switch (format) {
                        case A:
                            if (expectedLFrameA == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITH);
                                formatDescription.setFrameFormat(EnumFrameFormat.A);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                        case B:
                            if (expectedLFrameB == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITH);
                                formatDescription.setFrameFormat(EnumFrameFormat.B);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                        // Format not declared but CRC present: A is tried before B, so a length
                        // matching both would be taken as A.
                        default:
                            if (expectedLFrameA == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITH);
                                formatDescription.setFrameFormat(EnumFrameFormat.A);
                            } else if (expectedLFrameB == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITH);
                                formatDescription.setFrameFormat(EnumFrameFormat.B);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                    }
                    break;
                case WITHOUT:
                    switch (format) {
                        case A:
                            if (expectedLFrameB == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITHOUT);
                                formatDescription.setFrameFormat(EnumFrameFormat.A);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                        case B:
                            if (expectedLFrameC == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITHOUT);
                                formatDescription.setFrameFormat(EnumFrameFormat.B);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                        default:
                            if (expectedLFrameB == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITHOUT);
                                formatDescription.setFrameFormat(EnumFrameFormat.A);
                            } else if (expectedLFrameC == actualL) {
                                formatDescription.setCrc(EnumCrcMode.WITHOUT);
                                formatDescription.setFrameFormat(EnumFrameFormat.B);
                            } else {
                                formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                                formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                            }
                            break;
                    }
                    break;
                // CRC mode not declared: checks run in order A with CRC, B without CRC, then A
                // without CRC. For a 30-byte frame, L 25 gives A with CRC, 31 gives B without CRC
                // and 29 gives A without CRC.
                default:
                    if (expectedLFrameA == actualL) {
                        formatDescription.setCrc(EnumCrcMode.WITH);
                        formatDescription.setFrameFormat(EnumFrameFormat.A);
                    } else if (expectedLFrameC == actualL) {
                        formatDescription.setCrc(EnumCrcMode.WITHOUT);
                        formatDescription.setFrameFormat(EnumFrameFormat.B);
                    } else if (expectedLFrameB == actualL) {
                        formatDescription.setCrc(EnumCrcMode.WITHOUT);
                        formatDescription.setFrameFormat(EnumFrameFormat.A);
                    } else if (expectedLFrameB == actualL) {
                        formatDescription.setCrc(EnumCrcMode.WITH);
                        formatDescription.setFrameFormat(EnumFrameFormat.B);
                    } else {
                        formatDescription.setCrc(EnumCrcMode.UNKNOWN);
                        formatDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                    }
                    break;
            }

            // Only frames settled as having CRCs are trimmed; frames without CRC or of unknown
            // mode keep the raw bytes as they are.
            switch (formatDescription.getCrc()) {
                case WITH:
                    switch (formatDescription.getFrameFormat()) {
                        case B: {
                            // Format B keeps the L byte plus everything it counts except the
                            // trailing CRC, so the trimmed frame is the L value from HexString's
                            // getTypeC minus one bytes, cut from the front of the raw frame.
                            final int L = new HexString(new byte[]{formatDescription.getLField()})
                                    .getTypeC().intValue() - 1;
                            // A length below zero or beyond the raw array cannot be cut out; the
                            // reading is returned at once as a format error, skipping the header
                            // parsing and the install-frame check at the end.
                            if (L < 0 || L > rawFrame.length) {
                                result.setFrameFormatError(true);
                                formatDescription.setInstallFrame(false);
                                return result;
                            }
                            final byte[] trimmedFrame = new byte[L];
                            System.arraycopy(rawFrame, 0, trimmedFrame, 0, L);
                            rawFrame = trimmedFrame;
                            break;
                        }
                        default: {
                            // Format A without its block CRCs is the L value plus one byte for the
                            // L field itself; the loop below rebuilds it block by block.
                            final int L = new HexString(new byte[]{formatDescription.getLField()})
                                    .getTypeC().intValue() + 1;
                            final byte[] trimmedFrame = new byte[L];
                            final int len = rawFrame.length;

                            // The first block holds at most 10 bytes (L, C, M, A); fewer are
                            // copied when the trimmed or raw frame is shorter.
                            int k = Math.min(10, Math.min(trimmedFrame.length, len));

                            System.arraycopy(rawFrame, 0, trimmedFrame, 0, k);

                            int restFrameLength = trimmedFrame.length - k;
                            // Bytes left in the raw frame after the first block and its two CRC
                            // bytes.
                            int restRawFrameLength = len - (k + 2);

                            int i = k + 2; // HEADER PLUS CRC 16
                            // Copies each following block of at most 16 bytes, then skips its two
                            // CRC bytes. For a 30-byte raw frame with L 25: the trimmed frame is
                            // 26 bytes, 10 header bytes are copied, i starts at 12, then one block
                            // of 16 bytes is copied from raw 12 to 27 into trimmed 10 to 25, and
                            // both remainders reach zero.
                            while (restFrameLength > 0 && restRawFrameLength > 0) {
                                final int copylen = Math.min(16, Math.min(restFrameLength, restRawFrameLength));
                                System.arraycopy(rawFrame, i, trimmedFrame, k, copylen);
                                k += copylen;
                                restFrameLength -= copylen;
                                i += copylen + 2; // RAW FRAMES HAS BLOCKCRC 16
                                restRawFrameLength -= copylen + 2;
                            }
                            rawFrame = trimmedFrame;
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Checked again because trimming can shorten the frame below the header length; like
            // the early return above, this one leaves installFrame false.
            if (rawFrame.length <= 10) {
                result.setFrameFormatError(true);
                formatDescription.setInstallFrame(false);
                return result;
            }
            // Header layout on the CRC-free frame: C at index 1, M at 2 and 3, A at 4 to 9, CI at
            // 10.
            formatDescription.setCField(rawFrame[1]);
            formatDescription.setMField(rawFrame, 2, 2);
            formatDescription.setAFieldSecondaryAddress(rawFrame, 4, 6);

            final byte cif = rawFrame[10];
            final int ciField = cif & 0xFF;
            formatDescription.setCiField(cif);

            // Manufacturer code is derived from the same two bytes as the M field; its display
            // name comes from DefinitionLookup.
            final String manufacturerCode = Manufacturer.extractManufacturer(rawFrame, 2);
            formatDescription.setManufacturer(manufacturerCode);
            formatDescription.setManufacturerName(DefinitionLookup.INSTANCE
                    .getManufacturerName(manufacturerCode));
            // The C byte is compared unsigned, matching the int values in knownControlCodes.
            if (knownControlCodes.contains(rawFrame[1] & 0xFF)) {
                try {
                    // Dispatches the payload by CI value; CI values not listed here go to the
                    // generic MbusFrameInterpreter.
                    switch (ciField) {
                        case 0x71:
                            RealDataFrameParser.INSTANCE.parseFrame(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            break;

                        case 0x7A:
                            // Frames of 14 bytes or fewer with CI 0x7A get no payload parse and no
                            // error flag, only the header fields.
                            if (rawFrame.length > 14) {
                                // bit 0x10 of byte 14 selects the real data parser
                                if ((rawFrame[14] & 0x10) == 0x10) {
                                    RealDataFrameParser.INSTANCE.parseFrame(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                                    break;
                                }
                                MbusFrameInterpreter.INSTANCE.interpret(
                                        rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            }
                            break;

                        case 0x9F:
                            // preferAlternate is instance state on the shared singleton, so
                            // setting it changes this routing for all callers of INSTANCE.
                            if (preferAlternate) {
                                PriosTelegramParser.INSTANCE.parse(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            } else {
                                MbusFrameInterpreter.INSTANCE.interpret(
                                        rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            }
                            break;

                        case 0xA0:
                        case 0xA1:
                        case 0xA2:
                        case 0xA3:
                        case 0xA4:
                        case 0xA5:
                        case 0xA6:
                        case 0xA7:
                            final PriosTelegramParser parser = PriosTelegramParser.INSTANCE;
                            // Support is decided from the result as filled so far, so the header
                            // fields set above are already available to isSupported.
                            if (parser.isSupported(result)) {
                                parser.parse(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            } else {
                                ManSpecialFrameInterpreter.interpret(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            }
                            break;

                        case 0xA8:
                        case 0xA9:
                        case 0xAA:
                        case 0xAB:
                        case 0xAC:
                        case 0xAD:
                        case 0xAE:
                        case 0xAF:
                            ManSpecialFrameInterpreter.interpret(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            break;

                        case 0xB0:
                            // Same pattern as the range above: PriosFrameParser is used when it
                            // reports support, otherwise the manufacturer-specific interpreter.
                            if (PriosFrameParser.isSupported(result)) {
                                PriosFrameParser.parseFrame(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            } else {
                                ManSpecialFrameInterpreter.interpret(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            }
                            break;

                        case 0xB1:
                            // When AccountDetailsData does not support the reading, CI 0xB1 falls
                            // back to the same parser as 0xB2 and 0xB3.
                            if (AccountDetailsData.isSupported(result)) {
                                AccountDetailsData.parse(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            } else {
                                PriosScrTelegramParser.INSTANCE.parse(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            }
                            break;
                        case 0xB2:
                            // note that the 0xB2 check is implemented as fallthrough
                        case 0xB3:
                            PriosScrTelegramParser.INSTANCE.parse(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI);
                            break;
                        case 0xB4:
                        case 0xB5:
                        case 0xB6:
                        case 0xB7:
                            ManSpecialFrameInterpreter.interpret(rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            break;
                        default:
                            MbusFrameInterpreter.INSTANCE.interpret(
                                    rawFrame, result, idenifyFrameFormat, readoutDecyrlSPI, parentCallbacks);
                            break;
                    }

                } catch (final MBusParseException exception) {
                    // Only MBusParseException is caught; other runtime exceptions from the parsers
                    // leave this method. Header fields already set stay on the result.
                    logger.debug(exception.getMessage(), exception);
                    result.setFrameFormatError(true);
                }
            } else {
                // Unaccepted C-field: the header is kept but no payload parser runs.
                result.setFrameFormatError(true);
            }
        } else {
            result.setFrameFormatError(true);
        }

        final Byte theCField = formatDescription.getCField();
        // Runs on every path that reaches the end, including error cases; when no header was read
        // the C-field may be null and the flag becomes false.
        formatDescription.setInstallFrame((theCField != null && theCField.byteValue() == 0x46));

        return result;
    }


    /**
     * Entry point that always identifies the frame format. A null message yields an error reading
     * with UNKNOWN frame type and protocol layer; otherwise the decodeFrame result is returned,
     * which is null when neither license flag is set.
     */
    public final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> interpret(
            final RawMessage frame, final IReadoutDecryptSPI spi, final IInterpretCallable... parentCallbacks) {
        if (frame == null) {
            final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading =
                    new ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue>();
            reading.setFrameFormatError(true);
            final AbstractFrameDescMBusRadio format = new FormatFrameDescription();
            format.setFrameType(EnumTelegramType.UNKNOWN);
            format.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
            reading.setFrameDescription(format);
            return reading;
        } else {
            ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading =
                    decodeFrame(frame, true, spi, parentCallbacks);

            if (reading != null) {
                // A frame type still UNKNOWN after decoding means no payload parser set one, so
                // the reading is marked as parsed only to HEAD_NOKEY.
                if (reading.getFrameDescription().getFrameType() == EnumTelegramType.UNKNOWN) {
                    reading.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                }
            }

            return reading;
        }

    }

    /**
     * validate runs before the feature queries; the head flag needs INTERPRET_HEAD, while the
     * second flag is set by any one of four interpretation features. Both flags are final, so
     * license changes after class initialisation have no effect here.
     */
    private FrameInterpreter() {
        final LicenseService service = LicenseService.getInstance();
        service.validate();
        headInterpretEnabled = service.hasFeature(Feature.INTERPRET_HEAD);
        omsInterpretEnabled = service.hasFeature(Feature.INTERPRET_OMS)
                || service.hasFeature(Feature.INTERPRET_PRIOS)
                || service.hasFeature(Feature.INTERPRET_PRIOS_SCR)
                || service.hasFeature(Feature.INTERPRET_REALDATA);
    }


    /**
     * Defaults to false, which routes CI 0x9F to MbusFrameInterpreter; Lombok generates the public
     * setter.
     */
    @Setter(AccessLevel.PUBLIC)
    private boolean preferAlternate;
}
