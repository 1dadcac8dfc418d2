/*
 * Keeps a private copy of one slice of a frame plus a kind byte, built only through fromSlice.
 * getValue picks a four-byte word at an offset chosen by the kind (2 for -115, 11 for -113) and
 * decodes it; other kinds give empty. getData hands out a copy, so callers cannot alter the stored
 * bytes.
 */
package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import java.util.Optional;

import org.apache.commons.lang3.ArrayUtils;

public class FrameField {
    private byte[] data;
    private byte kind;

    private FrameField() {
    }

    public final byte[] getData() {
        final byte[] res = new byte[data.length];
        System.arraycopy(data,0,res,0,data.length);
        return res;

    }

    public final Optional<Integer> getValue() {
        switch (kind) {
            case -115: {
                return decodeValue(copyWord(2));
            }
            case -113: {
                return decodeValue(copyWord(11));
            }
            default: {
                return Optional.empty();
            }
        }
    }

    /**
     * start+size must lie within rawData, or System.arraycopy throws.
     */
    public static FrameField fromSlice(byte kind, byte[] rawData, int start, int size) {
        final FrameField res = new FrameField();
        res.data = new byte[size];
        res.kind = kind;
        System.arraycopy(rawData, start, res.data, 0, size);
        return res;
    }

    /**
     * Needs off+4 within data, so a -113 field needs at least 15 bytes.
     */
    private byte[] copyWord(int off) {
        byte[] res = new byte[4];
        System.arraycopy(this.data, off, res, 0, 4);
        return res;
    }

    // Reads the little-endian word and keeps 25 bits above the lowest nibble.
    private static Optional<Integer> decodeValue(final byte[] rawValue) {
        if (rawValue.length != 4) {
            return Optional.empty();
        }
        // Reversing turns the little-endian bytes into big-endian order; it changes only the copy
        // from copyWord.
        ArrayUtils.reverse(rawValue);
        int word = (((int)rawValue[0]) & 0xFF) << 24 | (((int)rawValue[1]) & 0xFF) << 16;
        word = (((int)rawValue[2]) & 0xFF) << 8 | word | (((int)rawValue[3]) & 0xFF);
        // Bytes 10 00 00 00 give word 0x10 and result 1; the mask also clears sign bits the
        // arithmetic shift copies in, so results are never negative.
        return Optional.of((word >> 4) & 0x1FFFFFF);
    }

}
