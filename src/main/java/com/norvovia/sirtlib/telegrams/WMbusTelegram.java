package com.norvovia.sirtlib.telegrams;

import java.util.Arrays;

/**
 * A wM-Bus telegram received through SIRT. It is not decrypted: it keeps the frame's bytes.
 */
public class WMbusTelegram extends Telegram {
    private byte[] bytes;

    public byte[] getBytes() {
        return this.bytes;
    }

    public void setBytes(final byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Arrays.equals(this.bytes, ((WMbusTelegram) obj).bytes);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + Arrays.hashCode(this.bytes);
    }
}
