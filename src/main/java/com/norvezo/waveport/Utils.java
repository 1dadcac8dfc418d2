/*
 * Static helpers converting between byte arrays and uppercase hexadecimal text.
 */
package com.norvezo.waveport;

public class Utils {
    private Utils() {
    }

    public static String byteArrayToString(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder("[");
        for (byte datum : data) {
            // Each byte is masked to unsigned and printed as two digits with a trailing separator,
            // so {1, -1} gives "[01, FF, ]".
            stringBuilder.append(String.format("%1$02X", datum & 0xFF));
            stringBuilder.append(", ");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static String bytesToHexString(byte[] bytes, int offset, int length) {
        StringBuilder stringBuilder = new StringBuilder();
        // offset + length must lie within the array or indexing throws.
        for (int i = offset; i < offset + length; i++) {
            stringBuilder.append(String.format("%1$02X", bytes[i] & 0xFF));
        }
        return stringBuilder.toString();
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString.length() % 2 != 0)
            hexString = "0" + hexString;
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i+=2) {
            // A non-hex character makes parseInt throw NumberFormatException.
            bytes[i / 2] = (byte)Integer.parseInt(hexString.substring(i, i + 2), 16);
        }
        return bytes;
    }
}
