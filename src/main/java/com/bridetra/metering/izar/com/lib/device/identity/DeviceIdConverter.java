package com.bridetra.metering.izar.com.lib.device.identity;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.utils.device.ManufacturerCode;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts deviceIds to a user-readable format.
 */
public final class DeviceIdConverter {

    private static final Logger log = LoggerFactory.getLogger(DeviceIdConverter.class.getName());
    /**
     * Shared stateless instance. The private constructor below keeps this the only one.
     */
    public static final DeviceIdConverter INSTANCE = new DeviceIdConverter();

    private DeviceIdConverter() {
        // this class should not be instantiated
    }

    /**
     * Patterns to identify the format of device IDs.
     */
    private static final Pattern DEVICE_ID_PATTERN_WO_SR = Pattern.compile(
            "[U,P,R][A-Z]{3}[A-Z0-9]{12,13}[0-9]{3}");
    private static final Pattern DEVICE_ID_PATTERN_V2 = Pattern.compile(
            "F[0-9]{8}|I[0-9A-F][A-Z]{3}[0-9A-F]{2}[0-9]{8}[0-9]{3}|RSAP[0-9A-F]{12}[0-9]{3}|U[A-Z]{3}[0-9A-F]{2}[0-9A-F]{2}[0-9]{8}[0-9]{3}|V[A-Z]{3}[0-9A-F]{12}[0-9]{3}|X[0-9A-Z]{1,16}_(WATER|HEAT|GAS|POWER|OTHER)|Y[0-9]{3}[0-9]{3}|Z[FIPRUVXY].{6,30}");
    private static final Pattern DEVICE_ID_PATTERN_V3 = Pattern.compile(
            "F[0-9]{8}|I[0-9A-F][A-Z]{3}[0-9A-F]{2}[0-9]{8}[0-9]{3}|RSAP[0-9A-F]{12}[0-9]{3}|U[A-Z]{3}[0-9A-F]{2}[0-9A-F]{2}[0-9]{8}[0-9]{3}|V[A-Z]{3}[0-9A-F]{12}[0-9]{3}|X[0-9A-Z]{1,16}_(WATER|HEAT|GAS|POWER|OTHER)|Y[0-9]{3}[0-9]{3}|Z[FIPRUVXY].{6,30}|M[0-9A-F]{16}[0-9]{3}");
    private static final Pattern DEVICE_ID_PATTERN_V5 = Pattern.compile(
            "F[0-9]{8}|I[0-9A-F][A-Z]{3}[0-9A-F]{2}[0-9]{8}[0-9]{3}|R[A-Z]{3}[0-9A-F]{12}[0-9]{3}|U[A-Z]{3}[0-9A-F]{2}[0-9A-F]{2}[0-9]{8}[0-9]{3}|V[A-Z]{3}[0-9A-F]{12}[0-9]{3}|X[0-9A-Z]{1,16}_(WATER|HEAT|GAS|POWER|OTHER)|Y[0-9]{3}[0-9]{3}|Z[FIPRUVXY].{6,30}|M[0-9A-F]{16}[0-9]{3}");

    /**
     * Converts a version 1 deviceId (<code>00</code> or <code>01</code>
     * followed by 16 hex digits) into its version 2 representation.
     *
     * @param internalId the deviceId to be converted.
     * @return the converted deviceId, or an empty string when
     *         <code>null</code> is passed or the conversion fails.
     * @throws UnsupportedEncodingException when an unrecognized deviceId is passed.
     */
    public String convertDeviceId(final String internalId)
            throws UnsupportedEncodingException {

        // A null id skips both branches and returns an empty string without throwing.
        StringBuilder convertedDeviceId = new StringBuilder();
        if (internalId != null) {
            // Only uppercase hex digits of exactly this length match. Lowercase digits or any
            // other length fall through to the exception below.
            if (internalId.matches("00[0-9A-F]{16}")) {
                // v1 deviceId, manufacturer from the first bytes, bytes 4 to 7 are reversed.
                try {
                    // The 16 hex digits give 8 bytes, and bytes 0-1 hold the manufacturer code
                    // read by decodeBytes.
                    byte[] deviceIdBytes = HexString.getByteArray(internalId.substring(2));

                    convertedDeviceId.append('U');
                    convertedDeviceId.append(
                            ManufacturerCode.INSTANCE
                                .decodeBytes(new byte[] { deviceIdBytes[0], deviceIdBytes[1] }));
                    // Bytes 2-3 keep their order and bytes 4-7 are reversed. For example, bytes 00
                    // 11 22 33 44 55 66 77 give "223377665544".
                    convertedDeviceId.append(HexString.getString(new byte[] {
                            deviceIdBytes[2], deviceIdBytes[3], deviceIdBytes[7],
                            deviceIdBytes[6], deviceIdBytes[5], deviceIdBytes[4] }));
                    convertedDeviceId.append("000");
                } catch (Exception ex) {
                    // Failures are logged at info level and not rethrown. The builder is
                    // cleared so an empty string is returned.
                    convertedDeviceId.setLength(0);
                    log.info(ex.getMessage(), ex);
                }
            } else if (internalId.matches("01[0-9A-F]{16}")) {
                // v1 deviceId, manufacturer code has to be converted
                try {
                    // Digits 2-5 are the two manufacturer bytes, and the remaining 12 digits are
                    // copied unchanged. For example, "01ABCD0123456789AB" gives "R", then the
                    // decoded code, then "0123456789AB000".
                    byte[] deviceIdBytes = HexString.getByteArray(
                            internalId.substring(2, 6));
                    String manufacturerCode =
                            ManufacturerCode.INSTANCE.decodeBytes(deviceIdBytes);

                    convertedDeviceId.append("R" + manufacturerCode
                            + internalId.substring(6) + "000");
                } catch (Exception ex) {
                    log.info(ex.getMessage(), ex);
                }
            } else {
                // The exception is checked, so callers must handle ids that match neither v1 form.
                throw new UnsupportedEncodingException("Unrecognized deviceId " + internalId);
            }
        }

        return convertedDeviceId.toString();
    }
}
