package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import java.util.Optional;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Holds a copied slice of a frame plus the id byte that selects where getValue() reads.
 */
public class ValueFrame {

  private byte[] data;
  private byte kind;

  public final byte[] getData() {
    return this.data.clone();
  }

  /**
   * Factory
   */
  public static ValueFrame fromSlice(final byte id, final byte[] bytes, final int offset, final int len) {

    // The slice is copied, so later changes to bytes do not affect the frame. An out-of-range
    // offset or len makes arraycopy throw.
    final ValueFrame res = new ValueFrame();

    res.data = new byte[len];
    res.kind = id;

    System.arraycopy(bytes, offset, res.data, 0, len);

    return res;
  }

  /**
   * Copies 4 bytes from specified offset.
   *
   * @param offset start offset
   *
   * @return read value, empty if the data is too short
   */
  private byte[] readWord(final int offset) {

    // If fewer than 4 bytes remain, the empty result makes decodeValue return empty.
    if (offset + 4 > this.data.length) {
      return new byte[0];
    }

    final byte[] tmp = new byte[4];
    System.arraycopy(this.data, offset, tmp, 0, tmp.length);

    return tmp;
  }

  /**
   * Makes value decoding from 4-bytes array.
   *
   * @param raw value to decode
   *
   * @return an Optional -empty if arg is not a 4-bytes array -or value-
   */
  private static Optional<Integer> decodeValue(final byte[] raw) {

    // check
    if (raw.length != 4) return Optional.empty();

    // move from little endian to big endian
    ArrayUtils.reverse(raw);

    // ArrayUtils.reverse changes raw in place, which is fine because readWord always passes a
    // fresh copy.
    final int val = (
      (raw[0] & 0xFF) << 24
      | (raw[1] & 0xFF) << 16
      | (raw[2] & 0xFF) << 8
      | (raw[3] & 0xFF)
    );

    // get 25 bits (4 to 28)
    final int tmp = (val >> 4) & 0x1FFFFFF;

    // Shifting by 4 and masking keeps 25 bits with no sign bits, e.g. raw 10 00 00 00 gives 1.
    return Optional.of(tmp);
  }

  private ValueFrame() {}

  /**
   * Gets decoded value.
   *
   * @return as an Optional -empty if missing
   */
  public final Optional<Integer> getValue() {

    // Only ids 0x8D and 0x8F carry a value, read at offsets 2 and 11.
    switch (this.kind) {

      case (byte) 0x8D:
        return decodeValue(this.readWord(2));

      case (byte) 0x8F:
        return decodeValue(this.readWord(11));

      default:
        return Optional.empty();
    }
  }
}
