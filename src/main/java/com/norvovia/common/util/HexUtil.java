package com.norvovia.common.util;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

public final class HexUtil {
    
    /**
     * The "+" needs at least one digit, so isHexString("") is false.
     */
    private static Pattern hexDigitPattern = Pattern.compile("\\p{XDigit}+");
    
    /**
     *  Converts a byte array to a hex string.
     *  Does not "format" the output (no whitespace, etc.)
     *  
     *  @param bytes a byte array
     *  @return a hex string
     */
    public static String toHexString(byte[] bytes) {
        // Null gives an empty string instead of an exception.
        if (bytes == null) {
            return "";
        }
        
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length << 1];
        for (int j = 0; j < bytes.length; j++) {
            // Masking stops negative bytes from indexing with a sign, e.g. byte -1 becomes 255,
            // which gives "ff".
            int v = bytes[j] & 0xFF;
            hexChars[j << 1] = hexArray[v >>> 4];
            hexChars[(j << 1) + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
    
    /**
     *  Determines if a string only contains 0-9, a-f, A-F characters, nothing else 
     *  (ex: no spaces, no symbols, no newlines)
     * 
     *  @param str a string
     *  @return true if the str is a hex string representing a byte array
     */
    public static boolean isHexString(String str) {
        if (str == null) {
            return false;
        }
        // Odd-length strings still pass, so true does not guarantee that fromHexString will
        // succeed.
        return hexDigitPattern.matcher(str).matches();
    }

    /**
     * Null input throws NullPointerException. Odd length or a non-hex pair throws
     * NumberFormatException, and an empty string gives an empty array.
     */
    public static byte[] fromHexString(String str) throws NumberFormatException {
        int length = str.length() / 2;

        if (str.length() % 2 != 0) {
            throw new NumberFormatException("given hex string has not even-numbered length");
        }

        ByteBuffer buff = ByteBuffer.allocate(length);
        int strIndex = 0;
        for(int byteIndex = 0; byteIndex < length; byteIndex++) {
            int hexByte = Integer.valueOf(str.substring(strIndex, strIndex+2), 16);
            // The cast keeps the low 8 bits, e.g. "ff" gives 255, which is stored as -1.
            buff.put((byte)hexByte);
            strIndex = strIndex + 2;
        }

        return buff.array();
    }
}
