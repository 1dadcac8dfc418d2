/*
 * Converts between a three-letter manufacturer code and its two-byte packed form, where each
 * letter takes five bits and the low byte comes first; decodeBytes reads either an array or two
 * separate bytes and both share toLetters, while encode goes the other way.
 */
package com.bridetra.metering.izar.module.internal.utils.device;

public final class ManufacturerCode {

    public static final ManufacturerCode INSTANCE = new ManufacturerCode();

    private ManufacturerCode() {
    }

    public final String decodeBytes(byte[] bytes) {
        int manufacturer = ((bytes[1] & 0x007f) << 8) + (bytes[0] & 0x00ff);
        return toLetters(manufacturer);
    }

    public final String decodeBytes(byte byte1, byte byte2) {
        int manufacturer = ((byte2 & 0x007F) << 8) + (byte1 & 0x00FF);
        return toLetters(manufacturer);
    }

    // Three 5-bit letters, each offset by 64 ('A' == 1)
    private static String toLetters(int hex) {
        return String.valueOf((char) (((hex >> 10) & 0x1f) + 64))
                + (char) (((hex >> 5) & 0x1f) + 64)
                + (char) ((hex & 0x1f) + 64);
    }

    /**
     * Worked example: "ABC" gives (1 << 10) + (2 << 5) + 3 = 0x0443, stored as {0x43, 0x04}, and
     * decodeBytes reads that pair back as "ABC".
     */
    public static byte[] encode(char[] code) {
        int iCode = (((code[0] - 64) & 0x1f) << 10) + (((code[1] - 64) & 0x1f) << 5)
                + ((code[2] - 64) & 0x1f);
        byte[] result = new byte[2];
        result[0] = (byte) (iCode & 0x00ff);
        result[1] = (byte) ((iCode >> 8) & 0x00ff);

        return result;
    }
}
