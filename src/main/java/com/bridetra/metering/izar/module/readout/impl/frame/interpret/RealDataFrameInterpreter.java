/*
 * Decodes a radio real-data frame into a reading. It first builds the meter identity from the
 * A-field secondary address bytes, then branches on the CI field. Alarm frames (CI 0x71) take
 * error flags either from a data record or from byte 12 and may parse the cleartext tail from
 * offset 15. Other frames take flags from byte 12 and, when licensed and requested, try each
 * LFSR-decrypted candidate through checkBlock until one parses fully. checkBlock and the final
 * status step share the reading's measurements and format-error flag, so their call order decides
 * the end state.
 */
package com.bridetra.metering.izar.module.readout.impl.frame.interpret;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.PreviousStepAction;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumFrameContentType;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The Class RealDataFrameInterpreter.
 */
public final class RealDataFrameInterpreter {

    /**
     * Creates the instance.
     */
    public static final RealDataFrameInterpreter INSTANCE = new RealDataFrameInterpreter();

    /**
     * Instantiates a new real data frame interpreter.
     */
    private RealDataFrameInterpreter() {
    }

    public final void interpret(final byte[] data,
                                final ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading, final boolean parseDeviceData, final IReadoutDecryptSPI decryptService) {
        AbstractFrameDescMBusRadio frameDesc = reading.getFrameDescription();

        frameDesc.setTelegramContentType(EnumFrameContentType.STANDARD);
        byte[] sextet = frameDesc.getAFieldSecondaryAddress();
        // Needs at least six address bytes: bytes 2 to 5 become the four-byte id, and bytes 1 and
        // 0 are passed in reverse order as the last two arguments.
        MbusSecondaryAddress secondaryAddress = new MbusSecondaryAddress(frameDesc.getMField(),
                new byte[] {sextet[2], sextet[3], sextet[4], sextet[5]}, sextet[1], sextet[0]);
        MbusDeviceAddress meterId = new MbusDeviceAddress(secondaryAddress);
        frameDesc.setMeterId(meterId);
        frameDesc.setMediumByte(HexString.getString(new byte[] {meterId.getSecondaryAddress().getType()}));
        // Masking makes the version unsigned, so a byte 0x9A (-102) is stored as 154.
        frameDesc.setVersion(meterId.getSecondaryAddress().getVersion() & 0xff);
        frameDesc.setMeterDeviceNumber(HexString.getString(meterId.getSecondaryAddress().getSerialNumberMsbFirst()));
        frameDesc.setMeterName(DefinitionLookup.INSTANCE.getDeviceKey(meterId.getSecondaryAddress().getManufacturer().getManufacturerId(),
                meterId.getSecondaryAddress().getVersion()));
        frameDesc.setMeterDinAddr(meterId.getIdentity().getDinAddress());

        boolean hasData = false;
        // Masked so that the signed CI byte compares as 0..255.
        if ((frameDesc.getCiField() & 0xFF) == 0x71) {
            frameDesc.setFrameType(EnumTelegramType.REAL_DATA_ALARM);
            frameDesc.setWithError(true);
            frameDesc.setWithAlarm(true);
            if (frameDesc.getLField() > 22) {
                boolean hasErrorRecord = false;
                // The check needs indices 19 to 21, and reading the flags needs indices 22 and 23,
                // so the array must be longer than 23.
                if (data.length > 23) {
                    int dif = data[19] & 0xff;
                    int vif = data[20] & 0xff;
                    int vifx = data[21] & 0xff;
                    // Matches a record that starts with DIF 0x02, VIF 0xFD and VIFE 0x17; any
                    // other triple counts as no record.
                    hasErrorRecord = dif == 0x02 && vif == 0xFD && vifx == 0x17;
                }
                // error flags carried as a data record: DIF 0x02, VIF 0xFD, VIFE 0x17
                if (hasErrorRecord)
                {
                    frameDesc.setErrorFlagBytes(HexString.getString(new byte[] {data[22], data[23]}));
                } else {
                    // Without the record, the flags come from the single byte at index 12. This
                    // index is not bounds-checked.
                    byte errFlags = data[12];
                    frameDesc.setErrorFlagBytes(HexString.getString(new byte[] {errFlags}));
                    reading.setFrameFormatError(true);
                }
                if (parseDeviceData) {
                    byte[] clearContent = ArrayUtils.subarray(data, 15, data.length);
                    checkBlock(reading, clearContent);
                    if (!hasErrorRecord) {
                        reading.setFrameFormatError(true);
                    }
                    // FULL_CLEARTEXT is set whether or not the tail parsed completely.
                    reading.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                } else {
                    reading.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
                }
            } else {
                // no data in alarm frame, only the error flags byte is available.
                byte errFlags = data[12];
                // Short alarm frames (L-field 22 or less) carry no records, so only byte 12 is
                // used and the frame is marked as a format error.
                frameDesc.setErrorFlagBytes(HexString.getString(new byte[] {errFlags}));
                reading.setFrameFormatError(true);
                reading.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
            }
        } else {
            frameDesc.setFrameType(EnumTelegramType.REAL_DATA);
            byte errFlags = data[12];
            frameDesc.setErrorFlagBytes(HexString.getString(new byte[] {errFlags}));
            // Any set bit counts as an error. An alarm needs both low bits, so 0x03 gives error
            // and alarm, while 0x01 gives an error only.
            frameDesc.setWithError(errFlags != 0);
            frameDesc.setWithAlarm((errFlags & 0x3) == 0x3);
            // Parsing stops at the header if device data was not asked for or the
            // INTERPRET_REALDATA feature is not licensed.
            if (!parseDeviceData || !LicenseService.getInstance().hasFeature(Feature.INTERPRET_REALDATA)) {
                reading.setFrameParsingLevel(EnumParsingLevel.HEAD_ONLY);
            } else {
                byte[] clearContent = ArrayUtils.subarray(data, 15, data.length);
                List<byte[]> candidates = new ArrayList<byte[]>();
                // An empty payload from offset 15 is treated as unencrypted and passed on as a
                // single empty candidate.
                if (ArrayUtils.isEmpty(clearContent)) {
                    frameDesc.setConfigurationField(new PreviousStepAction(EnumEncryptionMode.NONE));
                    candidates.add(clearContent);
                    reading.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);
                    frameDesc.setEncryptionStatus(EnumEncryptionStatus.NOT_ENCRYPTED);
                } else {
                    frameDesc.setConfigurationField(new PreviousStepAction(EnumEncryptionMode.LFSR));
                    frameDesc.setEncryptionStatus(EnumEncryptionStatus.ENCRYPTED);
                    // With no decrypt service there are no candidates, so the loop and the
                    // fallback below do nothing.
                    if (decryptService == null) {
                        reading.setFrameParsingLevel(EnumParsingLevel.HEAD_NOKEY);
                        candidates.clear();
                    } else {
                        // Values read at header offsets 2, 6 and 10 are passed to the decrypt
                        // service with the meter id.
                        long macId = HexString.readLongFromByteArray(data, 2);
                        long lsfr3 = HexString.readLongFromByteArray(data, 6);
                        long lsfr4 = HexString.readLongFromByteArray(data, 10);
                        // Masking byte 14 with 0xef clears bit 4, so 0x1F is passed as 0x0F. The
                        // service may return several candidates or none.
                        candidates.addAll(decryptService.decryptLsfrAll(clearContent, frameDesc.getMeterId(), macId, lsfr3, lsfr4, IReadoutDecryptSPI.EnumLsfrCheckMethod.CHECKSUM_AND_0XEF, data[14] & 0xef));
                        reading.setFrameParsingLevel(candidates.isEmpty() ? EnumParsingLevel.HEAD_NOKEY : EnumParsingLevel.FULL_CIPHERED);
                    }
                }
                // Candidates are tried in order. A partial parse's measurements are cleared before
                // the next try, and the first full parse stops the loop with its data kept.
                for (byte[] decoded : candidates) {
                    if (!checkBlock(reading, decoded)) {
                        reading.clearMeasurements();
                    } else {
                        hasData = true;
                        break;
                    }
                }
                // no candidate parsed completely: fall back to the first one
                if (!hasData && !candidates.isEmpty()) {
                    byte[] decoded = candidates.get(0);
                    checkBlock(reading, decoded);
                }
            }
        }
        // Runs on every branch, after any parsing, so the status descriptions reflect the final
        // state of the reading.
        frameDesc.setErrorDescs(FrameInterpreter.radioFrameDecoder.interpretStatus(reading));
    }

    /**
     * Resets the reading's format-error flag and parses the block into it. Returns false only when
     * the parser consumes a length other than the block size. Null input returns true without
     * touching the reading.
     */
    private static <F extends AbstractFrameDescMBus> boolean checkBlock(final ReadingDataImpl<F, ISemanticValue> reading,
                                                                        final byte[] decoded) {
        if (decoded != null) {
            reading.setFrameFormatError(false);
            int len = MbusTelegramParser.INSTANCE.parseTelegram(decoded, reading, decoded.length);
            if (len != decoded.length) {
                return false;
            }
        }
        return true;
    }

}
