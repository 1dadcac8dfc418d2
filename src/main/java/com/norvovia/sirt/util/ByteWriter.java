package com.norvovia.sirt.util;

/**
 * Byte helpers of the SIRT serial link: the frame CRC and copying into telegram buffers.
 */
public final class ByteWriter {

    private ByteWriter() {
    }

    /**
     * CRC of a SIRT serial frame: CRC-16 with polynomial 0x1021 and initial value 0xFFFF over
     * the telegram bytes between the start byte and the CRC (the same CRC the telegram codec uses).
     */
    public static short computeCrc(byte[] data) {
        int remainder = 0xFFFF;
        for (byte b : data) {
            remainder ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                remainder = (remainder & 0x8000) != 0 ? (remainder << 1) ^ 0x1021 : remainder << 1;
                remainder &= 0xFFFF;
            }
        }
        return (short) remainder;
    }

    /**
     * Copies all of source into target from offset on.
     */
    public static void writeBytes(byte[] target, int offset, byte[] source) {
        System.arraycopy(source, 0, target, offset, source.length);
    }
}
