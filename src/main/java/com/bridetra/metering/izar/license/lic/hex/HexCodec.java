/*
 * Turns hex text into bytes: the input is upper-cased, every run of characters other than 0-9 and
 * A-F is dropped, and each remaining pair of digits becomes one byte, so "0a ff" gives {0x0A,
 * 0xFF}, while null gives an empty array.
 */
package com.bridetra.metering.izar.license.lic.hex;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class HexCodec {

  private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

  public static byte[] decodeHex(final String hexString) {
    if (hexString == null) {
      return new byte[0];
    }
    final String digitsString =
      hexString.toUpperCase(Locale.ENGLISH).replaceAll("[^0-9A-F]+", "");
    // Halving the digit count by the shift means an odd trailing digit is never read.
    final byte[] digits = new byte[digitsString.length() >> 1];

    for (int i = 0; i < digits.length; i++) {
      final int hi = Character.digit(digitsString.charAt(i << 1), 16) << 4;
      final int lo = Character.digit(digitsString.charAt((i << 1) + 1), 16);
      digits[i] = (byte) (hi + lo);
    }

    return digits;
  }

  public static byte[] decodeHexBytes(final byte[] hexString) {
    final byte[] digits = decodeHex(new String(hexString, StandardCharsets.UTF_8));
    return digits;
  }

}
