package com.bridetra.metering.izar.module.internal.readout.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Arrays;

/**
 * The raw bytes of a data record value that could not be decoded (invalid BCD digits or the
 * invalid-value marker of a binary type); the record keeps them instead of a number.
 */
public final class UndecodedValue {

    private final byte[] bytes;

    public UndecodedValue(final byte[] data, final int idx, final int length) {
        this.bytes = Arrays.copyOfRange(data, idx, idx + length);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public String toString() {
        return new HexString(bytes).toString();
    }
}
