package com.norvovia.common.util;

import java.nio.ByteBuffer;
import java.util.regex.Pattern;

/**
 * Static utility methods for hex-encoding of byte arrays.
 */
public final class HexCodec {
   private static Pattern hexDigitPattern = Pattern.compile("\\p{XDigit}+");

   /**
    * Converts a byte array into a hex-encoded string representation.
    * 
    * <p>
    * Example:
    * <pre>
    * byte[] bytes = new byte[] {(byte)1, (byte)255, (byte)127, (byte)0};
    * HexCodec.toHexString(bytes); // will return "01ff7f00"
    * </pre>
    */
   public static String toHexString(byte[] bytes) {
      // Null and an empty array both give "", so null does not survive a round trip.
      if (bytes == null)
         return "";

      final char[] hexArray = "0123456789abcdef".toCharArray();
      char[] hexChars = new char[bytes.length * 2];

      for (int i = 0; i < bytes.length; i++) {
         // Masking turns the signed byte into 0..255. Without it, (byte)255 would be -1 and index
         // outside hexArray.
         int v = bytes[i] & 0xFF;
         // Character 2i holds the high nibble and character 2i+1 holds the low one.
         hexChars[i << 1] = hexArray[v >>> 4];
         hexChars[(i << 1) + 1] = hexArray[v & 0x0F];
      }

      return new String(hexChars);
   }

   /**
    * Converts a hex-encoded string representation back into a byte array.
    * 
    * <p>
    * Example:
    * <pre>
    * HexCodec.fromHexString("01ff7F00"); // will return {(byte)1, (byte)255, (byte)127, (byte)0}
    * </pre>
    * 
    * @throws NumberFormatException
    *            thrown if the given string has an odd-numbered length or contains any non-hex characters
    */
   public static byte[] fromHexString(String hexString) throws NumberFormatException {
      int byteCount = hexString.length() / 2;

      // Checked before allocation, so a trailing half byte is never silently dropped by the
      // integer division above.
      if (hexString.length() % 2 != 0)
         throw new NumberFormatException("given hex string has not even-numbered length");

      ByteBuffer buffer = ByteBuffer.allocate(byteCount);

      for (int i = 0; i < byteCount; i++) {
         // this method will throw NumberFormatException if "ZX" or any other non-hex string is supplied...
         byte b = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
         // byteValue keeps the low eight bits: "ff" parses to 255 and is stored as (byte)-1.
         buffer.put(b);
      }

      return buffer.array();
   }

   /**
    * Checks whether the given string is non-null and consists of hex digits only.
    */
   public static boolean isHexString(String input) {
      if (input == null)
         return false;

      // At least one digit is required, so "" gives false. Odd-length input passes here, yet
      // fromHexString rejects it.
      return hexDigitPattern.matcher(input).matches();
   }
}
