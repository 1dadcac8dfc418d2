package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.EnumCommandVersionConstant;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Every telegram is COMMAND_HEADER, the command code, the write version and the device id,
 * followed by an optional payload. Most payloads are a fixed RAM range read from IRamData, so the
 * address and length of each range must match the RAM layout for that command.
 */
public final class WriteOperationTelegramCreator {

    private static final Logger LOG = LoggerFactory.getLogger(WriteOperationTelegramCreator.class);

    /**
     * Read only by writeDueDate, to decide whether the EC correction applies.
     */
    private final IRciG4Variant variant;

    public WriteOperationTelegramCreator(final IRciG4Variant variant) {
        this.variant = variant;
    }

    /**
     * Returns the HexString for {@link EnumCommandConstant#AES_KEY} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}
     *
     * @param deviceId
     *            {@link HexString} containing the device id
     * @param aesKey
     *            {@link HexString} containing the AES key
     * @return {@link HexString} to write AES key
     */
    public HexString writeAesKey(final HexString deviceId, final HexString aesKey) {
        // The key is appended exactly as given and its length is not checked here, so the caller
        // decides the payload size.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.AES_KEY.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        hs.append(aesKey);
        return hs;
    }

    /**
     * Returns HexString for {@link EnumCommandConstant#FULL_ERROR_STATE} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     *
     * @return HexString to write the alarms
     */
    public HexString writeAlarms(final HexString deviceId) {
        // No payload: the telegram ends with the device id.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.FULL_ERROR_STATE.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        return hs;
    }

    /**
     * Returns HexString for {@link EnumCommandConstant#LOG_DATALOGGINGPERIOD} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     *
     * @return the data {@link HexString}
     */
    public HexString writeDataloggingPeriod(final IRamData ramData, final HexString deviceId) {
        // The payload is the single byte at RAM address 10000.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.LOG_DATALOGGINGPERIOD.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data
        hs.append(new HexString(ramData.readRam(10000, 1)));
        return hs;
    }

    /**
     * Returns HexString for {@link EnumCommandConstant#LOG_RESET} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     *
     * @return {@link HexString} to reset data logger
     */
    public HexString writeDataloggingReset(final HexString deviceId) {
        // No payload: the telegram ends with the device id.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.LOG_RESET.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        return hs;
    }

    /**
     * Gets a {@link HexString} to write the date and time of the rc-pulse g4 device.
     *
     * @return the {@link HexString} for {@link EnumCommandConstant#DATE_TIME} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     */
    public HexString writeDateTime(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.DATE_TIME.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data 0x02BC; 5 byte
        hs.append(new HexString(ramData.readRam(700, 5)));
        return hs;
    }

    /**
     * Gets a {@link HexString} representation containing {@link EnumCommandConstant#DUE_DATE} and the command
     * version write.
     *
     * @return HexString containing the data
     */
    public HexString writeDueDate(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.DUE_DATE.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);

        // data 0x03E8; 6 byte

        final int ec = ramData.getDueDateEC().getByteArray()[0];
        // For waterbox variants, an EC other than 0x13 or 0x1B is overwritten with 0x13 in the
        // caller's ramData, so the change outlives this call. Other variants keep their EC. This
        // runs before readRam(1000, 6) so that whatever the setter changes can reach the payload.
        if (variant.isWaterbox() && (ec != 0x13) && (ec != 0x1B)) {
            ramData.setDueDateEC(new HexString(new int[] { 0x13 }));
            LOG.warn("Device has invalid EC setting. Setting it to 0x13 manually. Otherwise writing would fail.");
        }

        hs.append(new HexString(ramData.readRam(1000, 6)));
        return hs;
    }

    /**
     * Gets a {@link HexString} representation containing {@link EnumCommandConstant#DUE_DATE_INVERSE_COMPACT_PROFILE} and the command
     * version write.
     *
     * @return HexString containing the data
     */
    public HexString writeDueDateInverseCompactProfile(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.DUE_DATE_INVERSE_COMPACT_PROFILE.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data 0x0578; 7 byte
        hs.append(new HexString(ramData.readRam(1400, 7)));
        return hs;
    }

    /**
     * Builds a HexString for Function profile and the command version write.
     *
     * @return Function profile in a HexString
     */
    public HexString writeFunctionProfile(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.FUNCTION_PROFILE.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data 0x04B0; 15 byte
        hs.append(new HexString(ramData.readRam(1200, 15)));
        return hs;
    }

    /**
     * Builds a {@link HexString} for the Lifetime and the command version write.
     *
     * @return HexString containing all lifetime data to write.
     */
    public HexString writeLifetime(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.LIFETIME.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data 0x0320; 2 byte
        hs.append(new HexString(ramData.readRam(800, 2)));
        return hs;
    }

    /**
     * Gets a {@link HexString} representation of the command {@link EnumCommandConstant#OWNERSHIP_NUMBER} and the command version write.
     * <p>
     * Includes the length of the ownership number.
     *
     * @return {@link HexString} containing the ownership number data to write.
     */
    public HexString writeOwnershipNumber(final IRamData ramData, final HexString deviceId) {
        // The length is read before the fixed block is appended, but it only sets how many bytes
        // follow that block.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.OWNERSHIP_NUMBER.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data
        final int ownershipNumberLength = ramData.getOwnershipNumberLength().getTypeC().intValue();
        // data 0x09C4; 4 byte
        hs.append(new HexString(ramData.readRam(2500, 4)));
        // start = 2518 (0x09D6) - length, e.g.
        // length = 1
        // start = 2517 (0x09D5)
        // length = 13
        // start = 2505 (0x09C9)
        if (ownershipNumberLength > 0) {
            // Only a positive length adds bytes. At zero or below, the telegram ends after the
            // 4-byte block at 2500. For any length, the last byte read sits at 2517.
            hs.append(new HexString(ramData.readRam(2518 - ownershipNumberLength, ownershipNumberLength)));
        }
        return hs;
    }

    /**
     * Returns HexString for {@link EnumCommandConstant#PULSE_WEIGHT} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     *
     * @return {@link HexString} with data to write
     */
    public HexString writePulseweight(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.PULSE_WEIGHT.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data 0x25DC 7 byte
        hs.append(new HexString(ramData.readRam(9700, 7)));
        return hs;
    }

    /**
     * Returns HexString for {@link EnumCommandConstant#TRANSMISSION_SCHEME} and {@link EnumCommandVersionConstant#COMMAND_VERSION_WRITE}.
     *
     * @return data {@link HexString}; data to write
     */
    public HexString writeTransmissionScheme(final IRamData ramData, final HexString deviceId) {
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.TRANSMISSION_SCHEME.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        // data; 0x00C8; 10 bytes
        hs.append(new HexString(ramData.readRam(200, 10)));
        return hs;
    }

    /**
     * Gets a {@link HexString} for the command {@link EnumCommandConstant#USER_PASSWORD} and version write.
     *
     * @return the HexString of the command including the given device id and password
     */
    public HexString writeUserPassword(final HexString deviceId, final HexString password) {
        // The password is appended exactly as given, with no length check here.
        final HexString hs = new HexString(HeaderConstants.COMMAND_HEADER);
        hs.append(EnumCommandConstant.USER_PASSWORD.getHexValue());
        hs.append(EnumCommandVersionConstant.COMMAND_VERSION_WRITE.getHexValue());
        hs.append(deviceId);
        hs.append(password);
        return hs;
    }

}
