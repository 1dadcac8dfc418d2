package com.bridetra.metering.izar.module.device.plugin.lora.stella.wiretype;

import java.util.regex.Pattern;

/**
 * This class is used to detect the wire type for a MIU.
 */
public final class MiuWireTypeDetector {

    /**
     * CASE_INSENSITIVE also applies to the fixed parts, so "m", "94a40c" and "0b" match. Example:
     * "M94A40C0B01123456000" has the prefix, hardware type "01", identifier "123456" and sub unit
     * "000".
     */
    private static Pattern pattern = Pattern.compile("^" +
            "(?<optionalPrefix>M)?" +        // one optional prefix
            "(?<manufacturer>94A40C)" +      // the manufacturer
            "(?<version>0B)" +               // the version
            "(?<hardwareType>[0-9A-Fa-f]{2})" +   // the hardware type
            "(?<identifier>[0-9A-Fa-f]{6})" +     // the identifier
            "(?<subUnitNumber>000)?" +      // the sub unit number
            "$"                                   // finish
            , Pattern.CASE_INSENSITIVE);

    /**
     * @param deviceId the device id.
     * @return the wire type as <code>String</code> or <code>null</code> if the wire type could not be detected.
     */
    public static String detectWireType(final String deviceId) {
        String result = null;

        if (deviceId != null && !deviceId.isEmpty() && pattern.matcher(deviceId).matches()) {
            final String hwType;
            // Six manufacturer characters plus two version characters put the hardware type at
            // index 8-9, or at 9-10 after the prefix. Example: "94A40C0B02123456" gives "02".
            if (deviceId.startsWith("M") || deviceId.startsWith("m")) {
                hwType = deviceId.substring(9, 11);
            } else {
                hwType = deviceId.substring(8, 10);
            }

            // Any other hex hardware type matches the pattern but still yields null.
            if ("01".equals(hwType)) {
                result = "miu-1-wire";
            } else if ("02".equals(hwType)) {
                result = "miu-2-wire";
            }
        }

        return result;
    }
}
