package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.IOException;

/**
 * Provides utility methods for converters between bytes and longs.
 */
public final class LongBytesConverter {

    /**
     * Internal constructor to avoid instantiation.
     */
    private LongBytesConverter() {
        super();
    }

    /**
     * Converts a long value to a byte array. Only positive values are supported.
     *
     * @param value a positive long value from 0 to 65535
     * @return the bytes
     * @throws IOException the io exception
     */
    public static byte[] getBytesFromPositiveLong(long value) throws IOException {
        if (value <= 65535 && value >= 0) {
            byte[] result = new byte[2];
            result[0] = (byte) (value >>> 8 & 0xFF);
            result[1] = (byte) (value & 0xFF);
            return result;
        } else {
            throw new IOException();
        }
    }

    /**
     * Utility method that converts a byte array to a long value.
     * Only positive values (big endian) are supported.
     *
     * @param data the data
     * @return the long
     */
    public static long getPositiveLongFromBytes(byte[] data) {
        long number = 0;

        String hexString = HexString.getString(data);

        for (int i = 0; i < hexString.length(); i++) {

            switch (hexString.charAt(i)) {
                case '0':
                    number += (0 * (long) Math.pow(16, hexString.length() - 1 - i));

                    break;
                case '1':
                    number += (1 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '2':
                    number += (2 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '3':
                    number += (3 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '4':
                    number += (4 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '5':
                    number += (5 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '6':
                    number += (6 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '7':
                    number += (7 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '8':
                    number += (8 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case '9':
                    number += (9 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'a':
                case 'A':
                    number += (10 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'b':
                case 'B':
                    number += (11 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'c':
                case 'C':
                    number += (12 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'd':
                case 'D':
                    number += (13 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'e':
                case 'E':
                    number += (14 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                case 'f':
                case 'F':
                    number += (15 * (long) Math.pow(16, hexString.length() - 1 - i));
                    break;
                // A character that is not a hex digit adds nothing, but it still takes a position.
                // This raises the weight of every digit before it.
                default:
                    // Ignore all other chars
            }
        }
        return number;
    }
}
