/*
 * Converts the two-byte manufacturer field to and from three letters, each stored as five bits
 * offset by 64, with the low byte first. For example, "ABC" packs to 1×1024 + 2×32 + 3 = 1091 =
 * 0x0443, encoded as {0x43, 0x04}. Decoding those two bytes gives "ABC" again.
 */
package com.bridetra.metering.izar.module.internal.utils.manufacturer;

import java.util.Formatter;

public final class ManufacturerCodec {
    public static final ManufacturerCodec INSTANCE = new ManufacturerCodec();

    private ManufacturerCodec() {
    }

    public final String decodeManufacturer(byte[] buffer) {
        return decodeManufacturerBytes(buffer[0], buffer[1]);
    }

    public final String decodeManufacturerBytes(final byte l, final byte h) {
        // The top bit of the high byte is dropped, leaving the 15 bits that the three letters use.
        final int wmbus = ((h & 0x7F) << 8) + (l & 0xFF);
        return formatManufacturer(wmbus);
    }

    // three letters of five bits each, offset by 64 ('A' - 1)
    private static String formatManufacturer(final int wmbus) {
        try (Formatter formatter = new Formatter()) {
            return formatter.format(
                    "%c%c%c",
                    ((wmbus >> 10) & 0x1F) + 64,
                    ((wmbus >> 5) & 0x1F) + 64,
                    (wmbus & 0x1F) + 64
            ).toString();
        }
    }

    public static byte[] encodeManufacturer(char[] m) {
        int sm = ((((int) m[0] - 64) & 0x1F) << 10) + ((((int) m[1] - 64) & 0x1F) << 5) + (((int) m[2] - 64) & 0x1F);
        byte[] mf = new byte[2];
        mf[0] = (byte) (sm & 0xff);
        mf[1] = (byte) ((sm >> 8) & 0xff);
        return mf;
    }
}
