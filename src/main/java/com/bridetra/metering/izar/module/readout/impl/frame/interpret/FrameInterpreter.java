/*
 * Turns one raw radio frame into a reading. The L-field is compared with lengths derived from the
 * byte count to settle whether CRC bytes are present and which frame format applies. CRC bytes are
 * then removed, the header fields are read, and the CI byte picks one interpreter that fills the
 * same reading object. Callers use the shared INSTANCE: its license flags are fixed when the class
 * initialises, while the encryption flag can be changed at any time and is read on each call. The
 * three-argument interpret wraps the four-argument one, adding null handling and a parsing level
 * for frames whose type stays unknown.
 */
package com.bridetra.metering.izar.module.readout.impl.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumCrcMode;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumFrameFormat;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMBusRadio;
import com.bridetra.metering.izar.module.internal.readout.mbus.FrameDecodeException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.interpret.DefaultStatusInterpreter;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.HashSet;
import java.util.Set;

import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class FrameInterpreter {

    private static final Logger logger = LoggerFactory.getLogger(FrameInterpreter.class.getName());

    public final static DefaultStatusInterpreter statusInterpreter = new DefaultStatusInterpreter();

    /**
     * C-field values, as unsigned 0..255 ints, for which the CI dispatch runs; frames with any
     * other C-field are flagged as format errors. Filled once in the static block and only read
     * afterwards.
     */
    private static Set<Integer> supportedCFields = new HashSet<Integer>();

    static {
        // C-field values accepted for interpretation
        supportedCFields.add(0x44);
        supportedCFields.add(0x46);
        supportedCFields.add(0x47);
        supportedCFields.add(0x48);
        supportedCFields.add(0x00);
        supportedCFields.add(0x10);
        supportedCFields.add(0x20);
        supportedCFields.add(0x30);
        supportedCFields.add(0x01);
        supportedCFields.add(0x11);
        supportedCFields.add(0x21);
        supportedCFields.add(0x31);
        supportedCFields.add(0x08);
        supportedCFields.add(0x18);
        supportedCFields.add(0x28);
        supportedCFields.add(0x38);
        supportedCFields.add(0x43);
        supportedCFields.add(0x73);
        supportedCFields.add(0x53);
        supportedCFields.add(0x54);
    }

    public static final FrameInterpreter INSTANCE = new FrameInterpreter();

    /**
     * Read only for CI 159: when true such frames go to the encrypted interpreter, otherwise to
     * the generic one. Lombok generates the setter; the value lives on the shared singleton.
     */
    @Setter
    private boolean encryptionEnabled;

    /**
     * Set once from the license in the constructor. interpret returns null only when both this and
     * dataFeatureEnabled are false, so either one alone lets a frame through the full dispatch.
     */
    private final boolean headFeatureEnabled;

    /**
     * True when any one of the four interpret features is licensed.
     */
    private final boolean dataFeatureEnabled;

    /**
     * Runs once, while INSTANCE is created during class initialisation, so a later license change
     * is not seen by these final flags.
     */
    private FrameInterpreter() {
        final LicenseService licenseService = LicenseService.getInstance();
        // validate the license for all features.
        licenseService.validate();
        headFeatureEnabled = licenseService.hasFeature(Feature.INTERPRET_HEAD);
        dataFeatureEnabled = licenseService.hasFeature(Feature.INTERPRET_OMS) //
                || licenseService.hasFeature(Feature.INTERPRET_PRIOS) //
                || licenseService.hasFeature(Feature.INTERPRET_PRIOS_SCR) //
                || licenseService.hasFeature(Feature.INTERPRET_REALDATA);
    }

    /**
     * Returns null when no interpret feature is licensed; otherwise returns a reading holding the
     * request and a frame description. frameFormatError is set when the frame is too short, the
     * C-field is unsupported, or a format B length from the L-field does not fit. The callback,
     * decrypt and spi arguments are only passed on to the chosen interpreter.
     */
    public ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> interpret(final RawMessage request, final boolean callback, final IReadoutDecryptSPI decrypt, final IInterpretCallable... spi) {
        if (!headFeatureEnabled && !dataFeatureEnabled) {
            return null;
        }
        byte[] rawFrame = request.getRawFrame();
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> curReading = new ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue>();
        curReading.setRawMessage(request);
        FrameDescMBusRadio frameDescription = new FrameDescMBusRadio();
        frameDescription.setFrameType(EnumTelegramType.UNKNOWN);
        // The protocol layer comes from the request metadata as an enum constant name. A value
        // that names no constant makes valueOf throw IllegalArgumentException, while a missing or
        // empty value leaves the layer unset.
        String protocolLayer = request.getMetaData("EnumProtocolLayer");
        if (StringUtils.isNotEmpty(protocolLayer)) {
            frameDescription.setProtocolLayer(EnumProtocolLayer.valueOf(protocolLayer));
        }
        curReading.setFrameDescription(frameDescription);
        boolean isInstallationFrame = false;
        // At least 11 bytes are needed because the CI field sits at index 10.
        if (rawFrame == null || rawFrame.length <= 10) {
            curReading.setFrameFormatError(true);
            frameDescription.setInstallFrame(frameDescription.getCField() == 0x46);
            return curReading;
        }
        // Byte 0 is the L-field; every length check below compares against it masked to 0..255.
        frameDescription.setLField(rawFrame[0]);
        final EnumCrcMode crcMode = request.getCrcMode();
        final EnumFrameFormat frameFormat = request.getFrameFormat();
        int actFrameLen;
        int calcFrameLen_format_a;
        int calcFrameLen_format_b;
        // The declared CRC mode and frame format only narrow which length rule is tried. What is
        // written to the description is the rule the L-field actually matches, or UNKNOWN for both
        // when none matches.
        switch (crcMode) {
        case WITHOUT:
            actFrameLen = rawFrame.length - 1;
            actFrameLen = 255 & actFrameLen;
            // Masking keeps the comparison in 0..255 like the masked frame length. Without CRC,
            // format A expects L to be the byte count minus one and format B the byte count plus
            // one; for 30 raw bytes A needs L = 29 and B needs L = 31.
            calcFrameLen_format_a = (255 & rawFrame[0]);
            switch (frameFormat) {
            case A:
                if (calcFrameLen_format_a == actFrameLen) {
                    frameDescription.setCrc(EnumCrcMode.WITHOUT);
                    frameDescription.setFrameFormat(EnumFrameFormat.A);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            case B:
                if (calcFrameLen_format_a == (255 & (rawFrame.length + 1))) {
                    frameDescription.setCrc(EnumCrcMode.WITHOUT);
                    frameDescription.setFrameFormat(EnumFrameFormat.B);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            default:
                if (calcFrameLen_format_a == actFrameLen) {
                    frameDescription.setCrc(EnumCrcMode.WITHOUT);
                    frameDescription.setFrameFormat(EnumFrameFormat.A);
                } else if (calcFrameLen_format_a == (255 & (rawFrame.length + 1))) {
                    frameDescription.setCrc(EnumCrcMode.WITHOUT);
                    frameDescription.setFrameFormat(EnumFrameFormat.B);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            }
            break;
        case WITH:
            calcFrameLen_format_a = (255 & rawFrame.length) - 12;
            // With CRC, format A carries 2 CRC bytes after the first 10-byte block and after each
            // following block of up to 16 bytes. This derives the L-field the frame should have.
            // For example, 24 raw bytes give ((12 + 17)/18 + 1) * 2 = 4 CRC bytes, so L = 24 - 4 -
            // 1 = 19.
            calcFrameLen_format_a = (255 & rawFrame.length) - ((calcFrameLen_format_a + 17) / 18 + 1) * 2 - 1;
            calcFrameLen_format_a = 255 & calcFrameLen_format_a;
            // Format B with CRC expects L to be the byte count minus one, so 40 raw bytes need L =
            // 39.
            calcFrameLen_format_b = rawFrame.length - 1;
            calcFrameLen_format_b = 255 & calcFrameLen_format_b;
            switch (frameFormat) {
            case A:
                if (calcFrameLen_format_a == (255 & rawFrame[0])) {
                    frameDescription.setCrc(EnumCrcMode.WITH);
                    frameDescription.setFrameFormat(EnumFrameFormat.A);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            case B:
                if (calcFrameLen_format_b == (255 & rawFrame[0])) {
                    frameDescription.setCrc(EnumCrcMode.WITH);
                    frameDescription.setFrameFormat(EnumFrameFormat.B);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            default:
                if (calcFrameLen_format_a == (255 & rawFrame[0])) {
                    frameDescription.setCrc(EnumCrcMode.WITH);
                    frameDescription.setFrameFormat(EnumFrameFormat.A);
                } else if (calcFrameLen_format_b == (255 & rawFrame[0])) {
                    frameDescription.setCrc(EnumCrcMode.WITH);
                    frameDescription.setFrameFormat(EnumFrameFormat.B);
                } else {
                    frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                    frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
                }
                break;
            }
            break;
        // With no declared CRC mode the rules are tried in order: A with CRC, then B without CRC,
        // then A without CRC. For 24 raw bytes, L = 19 gives WITH/A, L = 25 gives WITHOUT/B and L
        // = 23 gives WITHOUT/A.
        default:
            calcFrameLen_format_a = (255 & rawFrame.length) - 12;
            calcFrameLen_format_a = (255 & rawFrame.length) - ((calcFrameLen_format_a + 17) / 18 + 1) * 2 - 1;
            calcFrameLen_format_a = 255 & calcFrameLen_format_a;
            calcFrameLen_format_b = rawFrame.length - 1;
            calcFrameLen_format_b = 255 & calcFrameLen_format_b;
            if (calcFrameLen_format_a == (255 & rawFrame[0])) {
                frameDescription.setCrc(EnumCrcMode.WITH);
                frameDescription.setFrameFormat(EnumFrameFormat.A);
            } else if ((255 & (rawFrame.length + 1)) == (255 & rawFrame[0])) {
                frameDescription.setCrc(EnumCrcMode.WITHOUT);
                frameDescription.setFrameFormat(EnumFrameFormat.B);
            } else if (calcFrameLen_format_b == (255 & rawFrame[0])) {
                frameDescription.setCrc(EnumCrcMode.WITHOUT);
                frameDescription.setFrameFormat(EnumFrameFormat.A);
            } else if (calcFrameLen_format_b == (255 & rawFrame[0])) {
                frameDescription.setCrc(EnumCrcMode.WITH);
                frameDescription.setFrameFormat(EnumFrameFormat.B);
            } else {
                frameDescription.setCrc(EnumCrcMode.UNKNOWN);
                frameDescription.setFrameFormat(EnumFrameFormat.UNKNOWN);
            }
            break;
        }
        // Only frames found to carry CRC are rebuilt; frames without CRC or with UNKNOWN mode
        // continue with the raw bytes unchanged.
        switch (frameDescription.getCrc()) {
        case WITH:
            switch (frameDescription.getFrameFormat()) {
            case B:
                // length from the L-field
                int frameLen = new HexString(new byte[] {frameDescription.getLField()}).getTypeC().intValue();
                // frame length without the trailing CRC
                frameLen = frameLen - 1;
                // Rejects a derived length that is negative or larger than the received bytes,
                // which would make arraycopy fail. For 40 raw bytes with L = 39, the first 38
                // bytes are kept and the final two are dropped.
                if (frameLen < 0 || frameLen > rawFrame.length) {
                    curReading.setFrameFormatError(true);
                    frameDescription.setInstallFrame(frameDescription.getCField() == 0x46);
                    return curReading;
                }
                byte[] nFrame = new byte[frameLen];
                System.arraycopy(rawFrame, 0, nFrame, 0, frameLen);
                rawFrame = nFrame;
                break;
            default:
                // length from the L-field
                frameLen = new HexString(new byte[] {frameDescription.getLField()}).getTypeC().intValue();
                // the L-field does not count itself
                frameLen = frameLen + 1;
                // Rebuilds format A by copying the first block of up to 10 bytes. After that it
                // skips 2 CRC bytes after every block and copies up to 16 bytes per block, until L
                // + 1 bytes are gathered or the input runs out; positions never filled stay zero.
                // For 24 raw bytes with L = 19, bytes 0-9 and 12-21 form the 20-byte result, and
                // bytes 10-11 and 22-23 are dropped.
                nFrame = new byte[frameLen];
                // add first block
                int blockSize = 10;
                int nC = 0;
                int minNeededBytes = Math.min(frameLen, rawFrame.length);
                int canCopy = Math.min(blockSize, minNeededBytes);
                System.arraycopy(rawFrame, 0, nFrame, 0, canCopy);
                nC += canCopy;
                int destPos = nC;
                minNeededBytes = frameLen - destPos;
                int startPos = destPos + 2;
                int remainingBytes = rawFrame.length - startPos;
                // copy the following blocks, skipping the 2 CRC bytes after each block
                while (minNeededBytes > 0 && remainingBytes > 0) {
                    blockSize = 16;
                    canCopy = Math.min(blockSize, Math.min(minNeededBytes, remainingBytes));
                    System.arraycopy(rawFrame, startPos, nFrame, destPos, canCopy);
                    nC += canCopy;
                    // The source position also advances past the 2 CRC bytes that follow the
                    // copied block, and remainingBytes drops by the same amount.
                    canCopy += 2;
                    startPos += canCopy;
                    destPos = nC;
                    minNeededBytes = frameLen - destPos;
                    remainingBytes -= canCopy;
                }
                rawFrame = nFrame;
                break;
            }
            break;
        default:
            break;
        }
        // Checked again because the CRC-free frame can be shorter than the received one.
        if (rawFrame.length <= 10) {
            curReading.setFrameFormatError(true);
            frameDescription.setInstallFrame(frameDescription.getCField() == 0x46);
            return curReading;
        }
        // Header layout after CRC removal: C-field at byte 1, M-field at bytes 2-3, A-field at
        // bytes 4-9 and CI field at byte 10.
        byte cField = rawFrame[1];
        frameDescription.setCField(cField);
        frameDescription.setMField(rawFrame, 2, 2);
        frameDescription.setAFieldSecondaryAddress(rawFrame, 4, 6);
        byte ciField = rawFrame[10];
        int ciFieldInt = 255 & ciField;
        frameDescription.setCiField(ciField);
        String mField = Manufacturer.extractManufacturer(rawFrame, 2);
        frameDescription.setManufacturer(mField);
        frameDescription.setManufacturerName(DefinitionLookup.INSTANCE.getManufacturerName(mField));
        // The C-field is masked so that a negative byte matches the unsigned values in the set. An
        // unsupported C-field still leaves the header fields filled, but it sets frameFormatError
        // and skips every interpreter.
        if (supportedCFields.contains((255 & cField))) {
            try {
                // CI values are written in decimal here: 113 is 0x71, 122 is 0x7A, 140 is 0x8C,
                // 159 is 0x9F, and 160 to 183 span 0xA0 to 0xB7. Each branch hands the CRC-free
                // bytes and the same reading to one interpreter, which fills it in place.
                switch (ciFieldInt) {
                case 113:
                    RealDataFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                    break;
                case 122:
                    // A frame of 15 bytes or fewer with this CI gets no interpreter and is
                    // returned with only its header.
                    if (rawFrame.length > 14) {
                        int cmd = 255 & rawFrame[14];
                        // bit 4 of byte 14 selects the real data interpreter
                        if ((cmd & 0x10) == 0x10) {
                            RealDataFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                        } else {
                            GenericFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt, spi);
                        }
                    }
                    break;
                case 140:
                    GenericFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt, spi);
                    break;
                case 159:
                    // The break keeps the generic interpreter from also running when encryption is
                    // enabled.
                    if (encryptionEnabled) {
                        EncryptedFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                        break;
                    }
                    GenericFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt, spi);
                    break;
                case 160:
                case 161:
                case 162:
                case 163:
                case 164:
                case 165:
                case 166:
                case 167:
                    // The encrypted interpreter is used when it reports that it can handle the
                    // reading built so far; otherwise ManSpecialFrameInterpreter takes the frame.
                    // CI 176 and 177 below follow the same check-then-fallback pattern, with
                    // GetEncryptionKeyById as the fallback for 177.
                    if (EncryptedFrameInterpreter.INSTANCE.canInterpret(curReading)) {
                        EncryptedFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                    } else {
                        ManSpecialFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt, spi);
                    }
                    break;
                case 168:
                case 169:
                case 170:
                case 171:
                case 172:
                case 173:
                case 174:
                case 175:
                    ManSpecialFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt, spi);
                    break;
                case 176:
                    if (ExtendedFrameInterpreter.canInterpret(curReading)) {
                        ExtendedFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt);
                    } else {
                        ManSpecialFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt, spi);
                    }
                    break;
                case 177:
                    if (CompactFrameInterpreter.canInterpret(curReading)) {
                        CompactFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt);
                    } else {
                        GetEncryptionKeyById.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                    }
                    break;
                case 178:
                case 179:
                    GetEncryptionKeyById.INSTANCE.interpret(rawFrame, curReading, callback, decrypt);
                    break;
                case 180:
                case 181:
                case 182:
                case 183:
                    ManSpecialFrameInterpreter.interpret(rawFrame, curReading, callback, decrypt, spi);
                    break;
                case 195:
                case 196:
                case 197:
                // CI values 195 to 197, and any value not listed, go to the generic interpreter.
                default:
                    GenericFrameInterpreter.INSTANCE.interpret(rawFrame, curReading, callback, decrypt, spi);
                }
            } catch (FrameDecodeException e) {
                logger.debug(e.getMessage(), e);
            }
        } else {
            curReading.setFrameFormatError(true);
        }
        // C-field 0x46 marks an installation frame
        if (frameDescription.getCField() == 0x46) {
            isInstallationFrame = true;
        }
        // Reached on every path past the header checks, including unsupported C-fields and decode
        // failures.
        frameDescription.setInstallFrame(isInstallationFrame);
        return curReading;
    }

    /**
     * Wraps the main interpret with callback fixed to true. A null request yields an error reading
     * whose frame type and protocol layer are UNKNOWN, built without the license check. A null
     * from the main method, which happens when no feature is licensed, is passed back unchanged.
     */
    public ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> interpret(final RawMessage request, final IReadoutDecryptSPI decrypt, final IInterpretCallable... spi) {
        if (request == null) {
            ReadingDataImpl res = new ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue>();
            res.setFrameFormatError(true);
            AbstractFrameDesc frameDescription = new FrameDescMBusRadio();
            frameDescription.setFrameType(EnumTelegramType.UNKNOWN);
            frameDescription.setProtocolLayer(EnumProtocolLayer.UNKNOWN);
            res.setFrameDescription(frameDescription);
            return res;
        }
        boolean callback = true;
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> res = interpret(request, callback, decrypt, spi);
        if (res != null) {
            // Frames whose type no interpreter set get HEAD_NOKEY as their parsing level.
            if (res.getFrameDescription().getFrameType() == EnumTelegramType.UNKNOWN) {
                res.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
            }
        }
        return res;
    }

}
