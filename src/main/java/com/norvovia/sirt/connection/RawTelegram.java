package com.norvovia.sirt.connection;

/**
 * Holds one received telegram body, from the function code to the end of the data, plus its two
 * CRC bytes read as a big-endian short.
 */
public class RawTelegram {
    public byte[] bytes;
    public short crc;

    public RawTelegram(byte[] bytes, short crc) {
        this.bytes = bytes;
        this.crc = crc;
    }
}
