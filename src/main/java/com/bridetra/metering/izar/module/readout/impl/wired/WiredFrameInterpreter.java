/*
 * Interprets one complete wired M-Bus frame, held in a byte array, into a ReadingDataImpl, filling
 * in its frame description and measurements as it goes. interpretFrame finds the CI byte, steps
 * over an optional extended link layer and AFL, then reads the short or long header, the error
 * flags and the configuration field. When the licence allows, it hands the payload to
 * decryptAndDispatch or to the inline LFSR path. interpretEmbeddedFrames then reinterprets
 * wireless data containers and PRIOS containers found among the parsed measurements and merges
 * their results into the same reading, and MBusReadoutInterpreter finishes data and status
 * interpretation. Every method is static and keeps no state of its own between calls.
 */
package com.bridetra.metering.izar.module.readout.impl.wired;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SappelAddress;
import com.bridetra.metering.izar.module.internal.readout.address.impl.SpdeAddress;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.address.FabricationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.Radio2WiredMbusAdapterAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.CompleteAction;
import com.bridetra.metering.izar.module.internal.readout.bean.EncryptionConfigField;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.EnumFrameDirection;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumMBusHeaderType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractConfigField;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.HeadInterpreterHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.FrameInterpreter;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.PriosScrTelegramParser;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.PriosTelegramParser;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

// Checkstyle: ExecutableStatementCount off
// Checkstyle: CyclomaticComplexity off
// Checkstyle: NPathComplexity off
public final class WiredFrameInterpreter {

    private static final Logger LOG = LoggerFactory.getLogger(WiredFrameInterpreter.class);

    /**
     * Hex-string form of the ASCII marker. Manufacturer-specific values are hex text, so the
     * marker is compared in the same hex form, and its length is the number of hex characters to
     * strip.
     */
    private static final String PRIOS_MARKER = HexString.getString("PRIOS100".getBytes(StandardCharsets.US_ASCII));

    public static final WiredFrameInterpreter INSTANCE = new WiredFrameInterpreter();

    static {
        // unmodifiable set of CI-codes relating to application layer only
        final Set<Integer> applCiCodes = new HashSet<>(Arrays.asList(0x50, 0x51, 0x53, 0x54, 0x55, 0x5A, 0x5B, 0x60, 0x61,
                        0x64, 0x65, 0x6c, 0x6d, 0x80, 0x83, 0x84, 0x85, 0xc0, 0xc3));
        Collections.unmodifiableSet(applCiCodes);

        // unmodifiable set of CI-codes relating to transport layer only
        final Set<Integer> transpCiCodes = new HashSet<>(Arrays.asList(0x6E, 0x6F, 0x70));
        Collections.unmodifiableSet(transpCiCodes);

        // unmodifiable set of CI-codes relating to network layer
        final Set<Integer> networkCiCodes = new HashSet<>(Arrays.asList(0x74));
        Collections.unmodifiableSet(networkCiCodes);

    }

    /**
     * Returns the bytes from afterCItypeIndex up to, but not including, the last two CRC bytes.
     * With a 30-byte frame and index 15 the payload is 30 - 2 - 15 = 13 bytes. When the index
     * reaches into or past the CRC the result is an empty array, not null.
     */
    private static byte[] copyPayload(final byte[] originalData, final int afterCItypeIndex) {
        int payLoadLen = originalData.length - 2  /* CRC 2 byte */- afterCItypeIndex;
        byte[] payloadData;
        if (payLoadLen > 0) {
            payloadData = new byte[payLoadLen];
            System.arraycopy(originalData, afterCItypeIndex, payloadData, 0, payLoadLen);
        } else {
            payloadData = new byte[0];
        }
        return payloadData;
    }
    
    /**
     * Fills readingData from the raw frame. The frame type must already be set on the description,
     * since it fixes where the CI byte sits, and the frame must still end with its two CRC bytes.
     * isLicensed and the licence features together gate payload decryption; a null decryptSpi ends
     * encrypted paths at HEAD_NOKEY. Two early returns, when nothing follows the extended link
     * layer or the AFL, skip embedded and generic interpretation.
     */
    public static void interpretFrame(final byte[] originalData8FF,
            final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> readingData, final boolean isLicensed,
            final IReadoutDecryptSPI decryptSpi, final IInterpretCallable... interpreterCallbacks) {

        final AbstractFrameDescMBusWired frameDesc = readingData.getFrameDescription();
        int dataFieldIndex;
        int ciTypeIndex;
        int ci;
        
        // The CI byte sits at index 8 in a long-long frame and at index 6 otherwise. All later
        // header offsets are counted from the CI index finally reached.
        if (frameDesc.getFrameType() == EnumTelegramType.MBUS_LONG_LONG_FRAME) {
            ciTypeIndex = 8;
        } else {
            ciTypeIndex = 6;
        }

        // acc stays 0 unless an extended link layer is present. It is handed to every
        // CompleteAction built below.
        int acc = 0;
        ci = originalData8FF[ciTypeIndex] & 0xFF;
        // With a CI from the bidirectional set, the two bytes starting at the CI are stored as
        // extended link layer and the byte after the CI goes into acc. The next CI is then read
        // from the fixed absolute index 13, whether the frame started at 6 or at 8.
        if (MbusFrameInterpreter.bidiCiCodes.contains(ci)) {
            frameDesc.setExtendedLinkLayer((byte) ci, originalData8FF, ciTypeIndex, 2);
            acc = originalData8FF[ciTypeIndex + 1] & 0xFF;
            dataFieldIndex = 13;
            if (dataFieldIndex >= originalData8FF.length) {
                // nothing beyond BIDI ext link layer....
                return;
            }
            ci = originalData8FF[dataFieldIndex] & 0xFF;
        } else {
            dataFieldIndex = ciTypeIndex;
        }

        // An AFL takes its CI byte, a length byte and that many content bytes. Example: a CI at 6
        // with length byte 4 stores bytes 6 to 11 as AFL, records 6 as its start and reads the
        // next CI at 12.
        if (MbusFrameInterpreter.aflCiCodes.contains(ci)) {
            int afl_length = originalData8FF[dataFieldIndex + 1] & 0xFF;
            frameDesc.setAflStart(dataFieldIndex);
            byte[] aflFieldContent = ArrayUtils.subarray(originalData8FF, dataFieldIndex, dataFieldIndex + afl_length + 2);
            frameDesc.setAfl(aflFieldContent);
            dataFieldIndex = dataFieldIndex + afl_length + 2;
            if (dataFieldIndex >= originalData8FF.length) {
                // nothing beyond AFL....
                return;
            }
            ci = originalData8FF[dataFieldIndex] & 0xFF;
        }

        // Sanity check
        if (ci == 0x70) {
            // CI 0x70 is always flagged with error, alarm and standard content. Its two error-flag
            // bytes sit at offsets 5 and 6 from the CI, so at least seven bytes must remain; a
            // shorter frame is marked as a format error and parsed head only.
            frameDesc.setTelegramContentType(EnumFrameContentType.STANDARD);
            frameDesc.setWithError(true);
            frameDesc.setWithAlarm(true);
            if (originalData8FF.length - dataFieldIndex > 6) {
                byte[] flagsBytes = new byte[] { originalData8FF[dataFieldIndex + 5], originalData8FF[dataFieldIndex + 6] };
                frameDesc.setErrorFlagBytes(HexString.getString(flagsBytes));
                readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
            } else {
                readingData.setFrameFormatError(true);
                readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
            }
        } else {
            // Decryption and payload parsing need both the caller's flag and one of the two wired
            // M-Bus licence features. Without them, a header long enough to parse ends at
            // HEAD_ONLY once its head fields are filled.
            final boolean isDecrypt = isLicensed && (LicenseService.getInstance().hasFeature(Feature.MBUS_WIRED) || 
            		LicenseService.getInstance().hasFeature(Feature.INTERPRET_MBUS_WIRED));
            // The header type is derived from the CI alone. Types other than short and long skip
            // head parsing and end at HEAD_ONLY.
            final EnumMBusHeaderType headerType = HeadInterpreterHelper.getMBusHeaderType(ci);
            switch (headerType) {
                case SHRT:
                    // A short header needs more than four bytes after the CI: byte 1 feeds the IV
                    // padding, byte 2 is the error byte and the configuration field starts at byte
                    // 3. For a shorter frame this branch leaves the description untouched and sets
                    // no parsing level.
                    if (originalData8FF.length - dataFieldIndex > 4) {
                        final int configFieldIndex = dataFieldIndex + 3;
                        final CompleteAction configField = new CompleteAction(originalData8FF, configFieldIndex, acc);
                        frameDesc.setConfigurationField(configField);
                        frameDesc.setSynchronizeFrame(configField.isEllFlag());
                        frameDesc.setTelegramContentType(configField.getFrameContentType());
                        final byte errorFlagByte = originalData8FF[dataFieldIndex + 2];

                        frameDesc.setErrorFlagBytes(HexString.getString(new byte[] { errorFlagByte }));
                        frameDesc.setWithError(errorFlagByte != 0);
                        // Any nonzero error byte counts as an error, but an alarm needs both low
                        // bits set: 0x03 or 0x07 raise an alarm, while 0x01 or 0x02 only mark an
                        // error.
                        frameDesc.setWithAlarm((errorFlagByte & 0x3) == 0x3);

                        // The payload starts right after the configuration field, whose size comes
                        // from CompleteAction. The byte at offset 1 is passed as the IV padding
                        // byte.
                        if (isDecrypt) {
                            // interpret general WMBUS daco decryption
                            decryptAndDispatch(originalData8FF, configFieldIndex + configField.getSize(), originalData8FF[dataFieldIndex + 1], readingData, decryptSpi, ci,
                                            interpreterCallbacks);
                        } else {
                            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                        }
                    }
                    break;
                case LONG:
                    // A long header needs more than twelve bytes after the CI, because the error
                    // byte at offset 10, the configuration field at 11 and the classification
                    // checks read that far. Shorter frames are logged and marked as a format error
                    // without a parsing level.
                    if (originalData8FF.length - dataFieldIndex > 12) {
                        // The two-byte M field starts five bytes after the CI. The manufacturer
                        // code taken from it selects the address layout below, and its display
                        // name comes from DefinitionLookup.
                        final int mFieldIndex = dataFieldIndex + 5;
                        frameDesc.setMField(originalData8FF, mFieldIndex, 2);
                        String manufacturerCode = Manufacturer.extractManufacturer(originalData8FF, mFieldIndex);
                        frameDesc.setManufacturer(manufacturerCode);
                        String manufacturerName = DefinitionLookup.INSTANCE.getManufacturerName(manufacturerCode);
                        frameDesc.setManufacturerName(manufacturerName);

                        // For SAP meters the secondary address is assembled with the bytes at
                        // offsets 7 and 8 first, then the four bytes at offsets 1 to 4. The meter
                        // id, medium byte, SPDE address and meter name are all derived from a
                        // SappelAddress built on that order.
                        if ("SAP".equals(manufacturerCode)) {
                            byte[] aFieldSecondaryAddress = {
                                            originalData8FF[dataFieldIndex + 7],
                                            originalData8FF[dataFieldIndex + 8],
                                            originalData8FF[dataFieldIndex + 1],
                                            originalData8FF[dataFieldIndex + 2],
                                            originalData8FF[dataFieldIndex + 3],
                                            originalData8FF[dataFieldIndex + 4]
                            };
                            frameDesc.setAFieldSecondaryAddress(aFieldSecondaryAddress);

                            SappelPriosAddress priosDeviceAddress = new SappelPriosAddress(
                                            frameDesc.getMField(),
                                            aFieldSecondaryAddress);
                            SappelAddress deviceAddress = new SappelAddress(priosDeviceAddress);
                            frameDesc.setMeterId(deviceAddress);
                            // The medium byte comes from the SappelAddress flag byte, not from a
                            // fixed frame offset.
                            byte mediumByte = deviceAddress.getFlagByte();
                            frameDesc.setMediumByte(HexString.getString(new byte[] { mediumByte }));

                            SpdeAddress unwrappedAddress = deviceAddress.getSpdeAddress();
                            // The SPDE address is flagged valid only when the unwrapped address
                            // reports itself prefix free. The meter name is looked up by supplier
                            // code and meter type.
                            frameDesc.setMeterDeviceSpdeAddrValid(unwrappedAddress.isPrefixFree());
                            frameDesc.setMeterDeviceSpdeAddr(unwrappedAddress.getPriosAddress().getSpde());
                            frameDesc.setMeterName(DefinitionLookup.INSTANCE.getDeviceKeyBySupplier(String.valueOf(unwrappedAddress.getPriosAddress().getSupplierCode()),
                                            String.valueOf(unwrappedAddress.getPriosAddress().getMeterType())));
                        } else {
                            // Other manufacturers keep the frame order: the four bytes at offsets
                            // 1 to 4, then offsets 7 and 8. The AES-CBC IV later copies exactly
                            // these six bytes after the M field.
                            byte[] aFieldSecondaryAddress = {
                                            originalData8FF[dataFieldIndex + 1],
                                            originalData8FF[dataFieldIndex + 2],
                                            originalData8FF[dataFieldIndex + 3],
                                            originalData8FF[dataFieldIndex + 4],
                                            originalData8FF[dataFieldIndex + 7],
                                            originalData8FF[dataFieldIndex + 8]
                            };
                            frameDesc.setAFieldSecondaryAddress(aFieldSecondaryAddress);
                            // For these devices the meter identity is left to
                            // FrameCodec.applyBusAddress, which receives the description with the
                            // M field and secondary address already set.
                            FrameCodec.applyBusAddress(frameDesc);
                        }

                        // The long-header error byte sits at offset 10. The same error and alarm
                        // rule as for the short header applies.
                        final byte errorFlagByte = originalData8FF[dataFieldIndex + 10];
                        frameDesc.setErrorFlagBytes(HexString.getString(new byte[] { errorFlagByte }));
                        frameDesc.setWithError(errorFlagByte != 0);
                        frameDesc.setWithAlarm((errorFlagByte & 0x3) == 0x3);

                        // noImplAesCbc classifies plain long frames only; long-long frames always
                        // stay 0. Value 1 marks LFSR content and value 4 sets mode NONE while
                        // reporting the frame as encrypted. Values 2 and 3 take the default
                        // CompleteAction path, just like 0.
                        int noImplAesCbc = 0;
                        if (frameDesc.getFrameType() == EnumTelegramType.MBUS_LONG_FRAME) {
                            // The checks below run when offsets 13 and 14 after the CI hold 0x0C
                            // and 0x78. Otherwise only the M field and ident test for case 4 runs.
                            if ((originalData8FF.length - dataFieldIndex > 14)
                                    && (originalData8FF[dataFieldIndex + 13] == (byte)0xC)
                                    && (originalData8FF[dataFieldIndex + 14] == (byte)0x78)) {
                                // Case 2 needs more than 52 bytes after the CI and a fixed byte
                                // signature spread over offsets 19 to 52. Every listed byte must
                                // match.
                                if ((originalData8FF.length - dataFieldIndex > 52)
                                        && ((originalData8FF[dataFieldIndex + 19] == (byte)0x03))
                                        && ((originalData8FF[dataFieldIndex + 20] & 0xFF) == 0xFD)
                                        && (originalData8FF[dataFieldIndex + 21] == (byte)0x2C)
                                        && (originalData8FF[dataFieldIndex + 25] == (byte)0x42)
                                        && ((originalData8FF[dataFieldIndex + 26] & 0xFF)== 0xFD)
                                        && (originalData8FF[dataFieldIndex + 27] == (byte)0x62)
                                        && (originalData8FF[dataFieldIndex + 30] == (byte)0x02)
                                        && ((originalData8FF[dataFieldIndex + 31] & 0xFF) == 0xFD)
                                        && (originalData8FF[dataFieldIndex + 32] == (byte)0x24)
                                        && (originalData8FF[dataFieldIndex + 35] == (byte)0x01)
                                        && ((originalData8FF[dataFieldIndex + 36] & 0xFF) == 0xFD)
                                        && (originalData8FF[dataFieldIndex + 37] == (byte)0x6F)
                                        && (originalData8FF[dataFieldIndex + 39] == (byte)0x02)
                                        && ((originalData8FF[dataFieldIndex + 40] & 0xFF) == 0xFD)
                                        && (originalData8FF[dataFieldIndex + 41] == (byte)0x17)
                                        && (originalData8FF[dataFieldIndex + 44] == (byte)0x0F)
                                        && (originalData8FF[dataFieldIndex + 45] == (byte)0x50)
                                        && (originalData8FF[dataFieldIndex + 46] == (byte)0x52)
                                        && (originalData8FF[dataFieldIndex + 47] == (byte)0x49)
                                        && (originalData8FF[dataFieldIndex + 48] == (byte)0x4F)
                                        && (originalData8FF[dataFieldIndex + 49] == (byte)0x53)
                                        && (originalData8FF[dataFieldIndex + 50] == (byte)0x31)
                                        && (originalData8FF[dataFieldIndex + 51] == (byte)0x30)
                                        && (originalData8FF[dataFieldIndex + 52] == (byte)0x30)) {
                                    // embedded PRIOS100 frame
                                    noImplAesCbc = 2;
                                } else {
                                    // Case 1 needs bit 0x10 set in the byte at offset 12, a
                                    // nonzero length byte at offset 11 and more than 18 bytes. The
                                    // four bytes at offsets 15 to 18 are then read as a serial
                                    // number, and its getTypeA value must be below 40000000.
                                    if (((originalData8FF[dataFieldIndex + 12] & 0x10) == 0x10)
                                            && (originalData8FF[dataFieldIndex + 11] != 0)) {
                                        if (originalData8FF.length - dataFieldIndex > 18) {
                                            HexString serialNoStr = new HexString(originalData8FF, dataFieldIndex + 15, 4);
                                            if (serialNoStr.getTypeA() < 40000000L) {
                                                noImplAesCbc = 1;
                                            }
                                        }
                                    } else if ((originalData8FF.length - dataFieldIndex > 26)
                                                    && ((originalData8FF[dataFieldIndex + 19] == (byte)0x03))
                                                    && (originalData8FF[dataFieldIndex + 20] == (byte)0x74)
                                                    && (originalData8FF[dataFieldIndex + 24] == (byte)0x01)
                                                    && ((originalData8FF[dataFieldIndex + 25] & 0xFF) == 0xFD)
                                                    && (originalData8FF[dataFieldIndex + 26] == (byte)0x71)) {
                                        // Case 3 is reached only when the bit 0x10 or length-byte
                                        // test for case 1 fails. It needs more than 26 bytes, with
                                        // offsets 19 to 26 matching the fixed pattern.
                                        noImplAesCbc = 3;
                                    }
                                }
                            } else {
                                // Case 4 compares the M field at offsets 5 and 6 and the bytes at
                                // 7 and 8 with fixed values. The length check above already
                                // guarantees these offsets exist.
                                if ((originalData8FF[dataFieldIndex + 5] == (byte)0x24)
                                        && (originalData8FF[dataFieldIndex + 6] == (byte)0x23)
                                        && ((originalData8FF[dataFieldIndex + 7] & 0xFF) == 0x95)
                                        && (originalData8FF[dataFieldIndex + 8] == (byte)0x02)) {
                                    noImplAesCbc = 4;
                                }
                            }
                        }

                        // Cases 1 and 4 read no configuration bytes. Instead they set a fixed
                        // EncryptionConfigField and set parsing level, status, synchronisation and
                        // content type directly.
                        if (1 == noImplAesCbc) {
                            // Config: LFSR AND payload is not decrypted!
                            frameDesc.setConfigurationField(new EncryptionConfigField(EnumEncryptionMode.LFSR));
                            readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                            frameDesc.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);
                            frameDesc.setSynchronizeFrame(false);
                            frameDesc.setTelegramContentType(EnumFrameContentType.STANDARD);
                        } else if (4 == noImplAesCbc) {
                            // Config: None AND payload is not decrypted!
                            frameDesc.setConfigurationField(new EncryptionConfigField(EnumEncryptionMode.NONE));
                            readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                            frameDesc.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);
                            frameDesc.setSynchronizeFrame(false);
                            frameDesc.setTelegramContentType(EnumFrameContentType.STANDARD);
                        } else {
                            // All other cases read the configuration field from offset 11 after
                            // the CI, passing acc from the extended link layer, or 0 when there is
                            // none.
                            final CompleteAction configField = new CompleteAction(originalData8FF, dataFieldIndex + 11, acc);
                            frameDesc.setConfigurationField(configField);
                            frameDesc.setSynchronizeFrame(configField.isEllFlag());
                            frameDesc.setTelegramContentType(configField.getFrameContentType());
                        }

                        // With decryption allowed, the mode of whichever configuration field was
                        // set above decides the path: LFSR is handled inline here, and every other
                        // mode goes through decryptAndDispatch.
                        if (isDecrypt) {
                            // interpret general WMBUS daco decryption...
                            final AbstractConfigField workConfigField = frameDesc.getConfigurationField();
                            final EnumEncryptionMode encryptionMode = workConfigField.getEncryptionMode();
                            if (encryptionMode == EnumEncryptionMode.LFSR) {
                                // The encrypted LFSR block starts 19 bytes after the CI, and its
                                // length is the byte at offset 11. Example: a CI at 6 with length
                                // byte 0x20 gives bytes 25 up to, but not including, 57 as the
                                // encrypted buffer.
                                final int bufferEncryptedLFSR = dataFieldIndex + 19;
                                final int bufferEncryptedLFSREnd = bufferEncryptedLFSR + (0xFF & originalData8FF[dataFieldIndex + 11]);
                                final byte[] workBufferLFSREncrypted = ArrayUtils.subarray(originalData8FF, bufferEncryptedLFSR,
                                                bufferEncryptedLFSREnd);
                                // The leading cleartext slice starts at absolute index 19, not
                                // relative to the CI, and the trailing slice stops before the two
                                // CRC bytes. Both are parsed before the source is renamed from the
                                // main measurement.
                                final List<byte[]> lsfrClearTelegrams = new ArrayList<>();

                                // before the encrypted part...
                                lsfrClearTelegrams.add(ArrayUtils.subarray(originalData8FF, 19, bufferEncryptedLFSR));

                                // after LSFR
                                lsfrClearTelegrams.add(ArrayUtils.subarray(originalData8FF, bufferEncryptedLFSREnd,
                                                originalData8FF.length - 2));

                                // parse plain telegrams
                                for (final byte[] aPlainTele : lsfrClearTelegrams) {
                                    MbusTelegramParser.INSTANCE.parseTelegram(aPlainTele, readingData, aPlainTele.length);
                                }
                                // The list is emptied and reused to collect the decrypted
                                // telegrams.
                                lsfrClearTelegrams.clear();

                                // rename source w. fabrication-no
                                Radio2WiredMbusAdapterAddress fabricationAddress = createAddressFromFabrication(readingData.getMainMeasurement());
                                // The main measurement source is moved under an address built from
                                // the fabrication number, and the source keeps that address as its
                                // parent.
                                Identifiable deviceSource = readingData.getMainMeasurementSource().getUid();
                                readingData.moveSource(deviceSource.getUid(), fabricationAddress);
                                deviceSource.setParent(fabricationAddress);

                                // clear error flags
                                readingData.getFrameDescription().setErrorFlagBytes(null);

                                // Without a decryption provider the cleartext already parsed
                                // stays, the level becomes HEAD_NOKEY, and the empty list flags
                                // the frame as a format error below.
                                if (decryptSpi == null) {
                                    readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                                    lsfrClearTelegrams.clear();
                                } else {
                                    // decrypt afterwards
                                    final long sequenceNr = HexString.readLongFromByteArray(originalData8FF, 11);
                                    // The sequence number and timestamp are read at absolute
                                    // indexes 11 and 7 of the frame. The LFSR meter id is built
                                    // from a fixed 0x7A byte followed by the bytes at 15 to 17.
                                    final long timestamp = HexString.readLongFromByteArray(originalData8FF, 7);
                                    final long meterIdLSFR = HexString.readLongFromByteArray(
                                                    new byte[] { 0x7A, originalData8FF[15], originalData8FF[16], originalData8FF[17] }, 0);
                                    // The check value passed is the byte at offset 12 with bit
                                    // 0x10 cleared, so 0x15 becomes 0x05. An empty result sets
                                    // HEAD_NOKEY; any decrypted telegram sets FULL_CIPHERED.
                                    lsfrClearTelegrams.addAll(decryptSpi.decryptLsfrAll(workBufferLFSREncrypted,
                                                    readingData.getFrameDescription().getMeterId(), sequenceNr, timestamp, meterIdLSFR,
                                                    IReadoutDecryptSPI.EnumLsfrCheckMethod.CHECKSUM_AND_0XEF,
                                                    originalData8FF[dataFieldIndex + 12] & 0xEF));
                                    readingData.setFrameParsingLevel(lsfrClearTelegrams.isEmpty() ? EnumParsingLevel.HEAD_NOKEY : EnumParsingLevel.FULL_CIPHERED);
                                }

                                // parse decrypted telegrams
                                if (lsfrClearTelegrams.isEmpty()) {
                                    // The format error flag here depends only on whether decrypted
                                    // telegrams exist, and it replaces any earlier setting.
                                    readingData.setFrameFormatError(true);
                                } else {
                                    for (final byte[] aPlainTele : lsfrClearTelegrams) {
                                        MbusTelegramParser.INSTANCE.parseTelegram(aPlainTele, readingData, aPlainTele.length);
                                    }
                                    readingData.setFrameFormatError(false);
                                    String encryptedStr = HexString.getString(workBufferLFSREncrypted);
                                    // After a successful decryption the still-encrypted buffer is
                                    // also stored as hex text. It goes under the wireless data
                                    // container semantic at time point 0 of the fabrication
                                    // address.
                                    SemanticValueMBus newSemValue = new SemanticValueMBus(EnumDescription.DATA_CONTAINER_WIRELESS_MBUS);
                                    Measurement<ISemanticValue> timedMeasurements = readingData.getOrCreateTimePoint4Uid(0, fabricationAddress);
                                    timedMeasurements.addMeasurement(new MeasurementString<ISemanticValue>(encryptedStr, newSemValue));
                                }
                            } else {
                                // Non-LFSR modes start the payload after the configuration field
                                // at offset 11 and use the byte at offset 9 as IV padding.
                                decryptAndDispatch(originalData8FF, dataFieldIndex + 11 + workConfigField.getSize(),
                                                originalData8FF[dataFieldIndex + 9], readingData, decryptSpi, ci, interpreterCallbacks);
                            }
                        } else {
                            // Without decryption rights the level is HEAD_ONLY, which also
                            // replaces the FULL_CIPHERED set for cases 1 and 4.
                            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                        }
                    } else {
                        readingData.setFrameFormatError(true);
                        LOG.error("Telegram too short...");
                    }
                    break;
                default:
                    // no known/supported type => omit interpretation
                    readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                    break;
            }
        }

        // Reached for every header type, including CI 0x70 and too-short frames; only the two
        // early returns skip it. Embedded containers are merged before generic interpretation,
        // which receives dataFieldIndex, the position of the last CI found.
        interpretEmbeddedFrames(readingData, decryptSpi, interpreterCallbacks);
        final MBusReadoutInterpreter genericMbusInterpreter = MBusReadoutInterpreter.INSTANCE;
        genericMbusInterpreter.interpretFrameSkipData(readingData, originalData8FF, dataFieldIndex, decryptSpi, interpreterCallbacks);
        // Status and descriptions are interpreted last, after measurements from embedded
        // containers have been merged.
        genericMbusInterpreter.interpretStatusAndDesc(readingData, interpreterCallbacks);
    }

    /**
     * Search then data-containers or alike and dispatch for further wireless frame!
     *
     * @param readingData
     * @param decryptSpi
     * @param interpreterCallbacks
     */
    private static void interpretEmbeddedFrames(final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> readingData,
                    final IReadoutDecryptSPI decryptSpi,
                    final IInterpretCallable... interpreterCallbacks) {
        // Both container kinds are looked up in the current measurements of the main measurement
        // source. When there are none, the method does nothing.
        MeasurementSource containerSource = readingData.getMainMeasurementSource();
        Measurement<ISemanticValue> timedMeasurements = readingData.getMeasurementsCurrent(containerSource);
        if (timedMeasurements != null) {
            // specific wireless MBUS-data-container
            AbstractMeasurementData<ISemanticValue> wirelessMbusData;
            ISemanticValue wirelessMbusValue = new SemanticValueMBus(EnumDescription.DATA_CONTAINER_WIRELESS_MBUS);
            // The semantic value is built only to get its uid for the lookup. A match counts only
            // when it is a MeasurementString.
            wirelessMbusData = timedMeasurements.getMeasurement(wirelessMbusValue.getUid());
            if (wirelessMbusData instanceof MeasurementString<?>) {
                // rename source w. fabrication-no
                Radio2WiredMbusAdapterAddress fabricationAddress = createAddressFromFabrication(timedMeasurements);
                Identifiable deviceSource = containerSource.getUid();
                // Before the nested frame is parsed, the container source is renamed after its
                // fabrication number and the wired error flags are cleared.
                readingData.moveSource(deviceSource.getUid(), fabricationAddress);
                deviceSource.setParent(fabricationAddress);
                readingData.getFrameDescription().setErrorFlagBytes(null);

                // interpret further PlainText-WMBUS anyway
                final long eventTime = readingData.getRawMessage().getReceptionInstant();
                // The container holds hex text. Its bytes are reinterpreted as a standalone radio
                // frame stamped with the wired frame's reception instant.
                byte[] dataContainer = HexString.getByteArray(((MeasurementString<?>) wirelessMbusData).getValue());
                // exhaustive parse and interpret nested frame:
                final RawMessage rawMessage = new RawMessage(dataContainer, eventTime);
                // The nested results are merged only when that interpretation reports no format
                // error; otherwise they are dropped.
                ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> radioReadingData = FrameInterpreter.INSTANCE.interpret(rawMessage, decryptSpi,
                                interpreterCallbacks);
                // try to parse all sub-measurements and concat them to read. data
                if (!radioReadingData.isFrameFormatError()) {
                    // Each source and time point of the nested reading is copied into the wired
                    // reading under the same source uid and time point. The target time point is
                    // created when absent.
                    for (MeasurementSource aMeasurementSrc : radioReadingData.getMeasurementSources()) {
                        String measSrcId = aMeasurementSrc.getUid().getUid();
                        List<Integer> timePoints = radioReadingData.getMeasurementsTimePoints(measSrcId);
                        if (timePoints != null) {
                            for (final Integer aTimePoint : timePoints) {
                                final Measurement<ISemanticValue> srcMeasurement = radioReadingData.getMeasurementsForTimePoint(aTimePoint, measSrcId);
                                if (srcMeasurement != null) {
                                    Measurement<ISemanticValue> newMeasurement = readingData.getOrCreateTimePoint4Uid(aTimePoint, aMeasurementSrc.getUid());
                                    // Device states are copied into a new list before being added.
                                    // The nested timestamp and its precision are applied after all
                                    // measurements are added.
                                    newMeasurement.addAllDeviceStates(new LinkedList<>(srcMeasurement.getDeviceStates()));
                                    for (AbstractMeasurementData<ISemanticValue> oneMeas : srcMeasurement) {
                                        newMeasurement.addMeasurement(oneMeas);
                                    }
                                    newMeasurement.setTimePoint(srcMeasurement.getTimePoint(), srcMeasurement.getTsPrecision());
                                }
                            }
                        }
                    }
                }
            }

            // interpret PRIOS-SCR data containers now...
            ISemanticValue aContainerData = new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC);
            // The PRIOS check runs whether or not a data container was found. It reads the same
            // timedMeasurements, looking for a manufacturer-specific string.
            AbstractMeasurementData<ISemanticValue> line = timedMeasurements.getMeasurement(aContainerData.getUid());
            if (line instanceof MeasurementString<?>) {
                String dcValue = StringUtils.trimToEmpty(((MeasurementString<?>) line).getValue());
                // Only values starting with the marker are handled. The value is trimmed first,
                // and a null value becomes empty.
                if (dcValue.startsWith(PRIOS_MARKER)) {
                    LOG.info("Parsing embedded PRIOS frame !");
                    // Everything after the marker is kept as the hex payload and is also stored on
                    // the main measurement under the wireless data container semantic.
                    String priosPayload = StringUtils.substring(dcValue, PRIOS_MARKER.length());
                    MeasurementString<ISemanticValue> rawValue = new MeasurementString<>(priosPayload, wirelessMbusValue);
                    readingData.getMainMeasurement().addMeasurement(rawValue);

                    // rename source w. fabrication-no
                    Radio2WiredMbusAdapterAddress fabricationAddress = createAddressFromFabrication(timedMeasurements);
                    Identifiable deviceSource = containerSource.getUid();
                    readingData.moveSource(deviceSource.getUid(), fabricationAddress);
                    deviceSource.setParent(fabricationAddress);
                    readingData.getFrameDescription().setErrorFlagBytes(null);

                    byte[] dcValueBytes = HexString.getByteArray(priosPayload);

                    // check DCF-type
                    byte[] containerAFiled = readingData.getFrameDescription().getAFieldSecondaryAddress();
                    byte[] containerMField = readingData.getFrameDescription().getMField();
                    // The container manufacturer value combines the two M-field bytes with bytes 4
                    // and 5 of the secondary address. The container address is read from the start
                    // of the secondary address.
                    final long containerManufacturer = HexString.readLongFromByteArray(
                                    new byte[] { containerMField[0], containerMField[1], containerAFiled[4], containerAFiled[5] }, 0);
                    long containerAddress = HexString.readLongFromByteArray(containerAFiled, 0);

                    // The leading payload bytes serve as the key value, and the first byte alone
                    // selects the parser. Each parser starts at offset 1, after that selector
                    // byte.
                    final long thizKEy = HexString.readLongFromByteArray(dcValueBytes, 0);
                    final int manufacturerDcf = 0xFF & dcValueBytes[0];
                    // 0xB2 selects the SCR parser. Otherwise an M field of 0x30 0x4C selects the
                    // rebuilt address, and every other case uses the plain PRIOS parser with the
                    // container values.
                    if (manufacturerDcf == 0xB2) {
                        PriosScrTelegramParser.parseMeasurements(dcValueBytes, 1, readingData, decryptSpi,
                                        containerManufacturer, containerAddress, thizKEy);
                    } else if ((containerMField[0] == 0x30) && (containerMField[1] == 0x4C)) {
                        // manufacturer SAP: rebuild manufacturer and address from the ident number
                        byte[] bytes = new byte[] { containerAFiled[2], containerAFiled[3], containerAFiled[4], containerAFiled[5] };
                        // The ident number is read from secondary address bytes 2 to 5 with
                        // HexString.getTypeA.
                        HexString identNr = new HexString(bytes);
                        long identNrL = identNr.getTypeA();

                        // The ident's two low bytes follow the M field as the manufacturer value,
                        // and the next two become the device id with zero upper bytes. Example:
                        // 0x12345678 gives manufacturer bytes m0, m1, 0x78, 0x56 and device bytes
                        // 0x34, 0x12, 0, 0.
                        byte[] realManufacturer = new byte[] {
                                        containerMField[0],
                                        containerMField[1],
                                        (byte) ((identNrL) & 0xFF),
                                        (byte) ((identNrL >> 8) & 0xFF)
                        };
                        byte[] realDeviceId = new byte[] {
                                        (byte) ((identNrL >> 16) & 0xFF),
                                        (byte) ((identNrL >> 24) & 0xFF),
                                        (byte) 0,
                                        (byte) 0
                        };

                        containerAddress = HexString.readLongFromByteArray(realDeviceId, 0);
                        final long realManufacturerStr = HexString.readLongFromByteArray(realManufacturer, 0);
                        PriosTelegramParser.parseMeasurements(dcValueBytes, 1, readingData, decryptSpi, realManufacturerStr, containerAddress, thizKEy);
                    } else {
                        PriosTelegramParser.parseMeasurements(dcValueBytes, 1, readingData, decryptSpi, containerManufacturer, containerAddress, thizKEy);
                    }
                }
            }
        }

    }

    /**
     * Builds the adapter address from the FABRICATION_NO string, zero-padded to eight characters
     * and prefixed with F, so 1234 becomes F00001234; longer values are not cut. A null
     * measurement, a missing or non-string entry, or a null value gives the no-argument address
     * instead.
     */
    private static Radio2WiredMbusAdapterAddress createAddressFromFabrication(Measurement<ISemanticValue> sourceMeas) {
        Radio2WiredMbusAdapterAddress fabricationAddress;
        if (sourceMeas != null) {
            AbstractMeasurementData<ISemanticValue> measurement;
            ISemanticValue fabNrSemValue = new SemanticValueMBus(EnumDescription.FABRICATION_NO);
            measurement = sourceMeas.getMeasurement(fabNrSemValue.getUid());
            if (measurement instanceof MeasurementString<?>) {
                @SuppressWarnings("unchecked")
                MeasurementString<ISemanticValue> fabNoStr = (MeasurementString<ISemanticValue>) measurement;
                if (fabNoStr.getValue() != null) {
                    String leftPadZero = StringUtils.leftPad(fabNoStr.getValue(), 8, '0');
                    String fabAddress = "F" + leftPadZero;
                    fabricationAddress = new Radio2WiredMbusAdapterAddress(new FabricationAddress(fabAddress));
                } else {
                    fabricationAddress = new Radio2WiredMbusAdapterAddress();
                }
            } else {
                fabricationAddress = new Radio2WiredMbusAdapterAddress();
            }
        } else {
            fabricationAddress = new Radio2WiredMbusAdapterAddress();
        }
        return fabricationAddress;
    }    

    /**
     * Copy payload etc.
     * @param originalData8FF complete frame
     * @param afterCItypeIndex start of the payload
     * @param framePaddingLen byte filled into the upper half of the initial vector
     * @param readingData reading data to fill
     * @param decryptSpi decryption provider, may be null
     * @param ci CI-code of the frame
     * @param interpreterCallbacks
     */
    public static void decryptAndDispatch(final byte[] originalData8FF, final int afterCItypeIndex, final byte framePaddingLen,
                    final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> readingData,
                    final IReadoutDecryptSPI decryptSpi,
                    final int ci,
                    final IInterpretCallable... interpreterCallbacks) {

        final AbstractFrameDescMBusWired frameDesc = readingData.getFrameDescription();
        // do decryption
        byte[] payloadData = copyPayload(originalData8FF, afterCItypeIndex);
        // The configuration field must already be set on the description. Its block count may be
        // null, which for the AES modes is handled like a missing provider.
        final AbstractConfigField configField = frameDesc.getConfigurationField();
        final Integer encryptedBlocks = configField.getEncryptionBlockCount();
        // After the switch, payloadData is either cleartext or decrypted bytes to parse, or null,
        // in which case only the parsing level (and sometimes the status) has been set.
        switch (configField.getEncryptionMode()) {
            // Mode NONE parses the copied payload as cleartext.
            case NONE:
                readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                break;
            case AES_CBC_IV:
                // The AES modes need both a block count and a provider. A block count of 0 parses
                // the payload unchanged as cleartext.
                if ((encryptedBlocks == null) || (decryptSpi == null)) {
                    readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                    payloadData = null;
                } else {
                    // try to decrypt now...
                    if (encryptedBlocks == 0) {
                        // simple w.o. decryption...
                        readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                    } else {
                        // decrypt
                        frameDesc.setEncryptionStatus((payloadData.length == (encryptedBlocks << 4)) ? EnumEncryptionStatus.ENCRYPTED
                                        : EnumEncryptionStatus.PARTIAL_ENCRYPTED);
                        // The status above is ENCRYPTED when the payload is exactly the encrypted
                        // blocks of 16 bytes (2 blocks and 32 bytes, for example) and
                        // PARTIAL_ENCRYPTED otherwise. The IV is the 2-byte M field, the 6-byte
                        // secondary address and eight copies of framePaddingLen.
                        byte[] initialVector = new byte[16];
                        System.arraycopy(frameDesc.getMField(), 0, initialVector, 0, 2);
                        System.arraycopy(frameDesc.getAFieldSecondaryAddress(), 0, initialVector, 2, 6);
                        Arrays.fill(initialVector, 8, 16, framePaddingLen);
                        byte[] headDataNoCrc = new byte[originalData8FF.length - 2];
                        System.arraycopy(originalData8FF, 0, headDataNoCrc, 0, headDataNoCrc.length);
                        // A null result from the provider ends at HEAD_NOKEY with nothing parsed.
                        payloadData = decryptSpi.decryptAes128CBC(
                                        payloadData, encryptedBlocks, frameDesc.getMeterId(), initialVector, configField);
                        if (payloadData == null) {
                            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                        } else {
                            readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                        }
                    }
                }
                break;
            case AES_CBC_KDF:
                if ((encryptedBlocks == null) || (decryptSpi == null)) {
                    readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                    payloadData = null;
                } else {
                    // try to decrypt now...
                    if (encryptedBlocks == 0) {
                        // simple w.o. decryption...
                        readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                        frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                    } else {
                        // decrypt
                        frameDesc.setEncryptionStatus((payloadData.length == (encryptedBlocks << 4)) ? EnumEncryptionStatus.ENCRYPTED
                                        : EnumEncryptionStatus.PARTIAL_ENCRYPTED);
                        // The KDF variant starts from a zero-filled 16-byte IV. It passes the
                        // frame without CRC, the AFL and the first four secondary address bytes to
                        // the provider.
                        byte[] initialVector = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

                        byte[] addressFeld = new byte[4];
                        System.arraycopy(frameDesc.getAFieldSecondaryAddress(), 0, addressFeld, 0, 4);

                        // The direction defaults to uplink and is recomputed from the C field. The
                        // provider receives 0 for uplink and 16 for any other direction.
                        EnumFrameDirection enumFrameDirection = EnumFrameDirection.UP_LINK;
                        if (readingData.getFrameDescription() != null) {
                            enumFrameDirection = MbusTelegramParser.getFrameDirection(readingData.getFrameDescription().getCField(), false);
                        }

                        byte[] headDataNoCrc = new byte[originalData8FF.length - 2];
                        System.arraycopy(originalData8FF, 0, headDataNoCrc, 0, headDataNoCrc.length);

                        payloadData = decryptSpi.decryptAes128CBC_KDF(
                                        payloadData, encryptedBlocks, frameDesc.getMeterId(),
                                        initialVector, headDataNoCrc, frameDesc.getConfigurationField(),
                                        frameDesc.getAflAsClass(),
                                        addressFeld,
                                        enumFrameDirection == EnumFrameDirection.UP_LINK ? 0 : 16);
                        if (payloadData == null) {
                            readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                        } else {
                            readingData.setFrameParsingLevel(EnumParsingLevel.FULL_CIPHERED);
                        }
                    }
                }
                break;
            // Other encryption modes are not decrypted here and end at HEAD_NOKEY.
            default:
                readingData.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                payloadData = null;
                break;
        }

        if (payloadData != null) {
            // For compact frames the first two payload bytes are stored as the format signature
            // and the block layout comes from interpretFormatFrame. Without a layout nothing is
            // parsed.
            if (frameDesc.getFrameType() == EnumTelegramType.MBUS_COMPACT_FRAME) {
                frameDesc.setFormatSignature(Arrays.copyOfRange(payloadData, 0, 2));
                List<IDibVib> dataBlockLayout = MbusFrameInterpreter.interpretFormatFrame(readingData, frameDesc, decryptSpi, interpreterCallbacks);
                if (dataBlockLayout != null) {
                    MbusTelegramParser.INSTANCE.parseCompactFrame(payloadData, readingData, dataBlockLayout);
                }
            } else {
                // Other frames parse the whole payload, which for mode NONE may be empty.
                MbusTelegramParser.INSTANCE.parseTelegram(payloadData, readingData, payloadData.length);
            }
        }
    }

    /**
     * Private, so INSTANCE is the only object created; every method is static.
     */
    private WiredFrameInterpreter() {
        // hidden
    }

}
