/*
 * Response frame whose status byte is at index 1: values 0 and -128 (0x80) count as OK, and bit
 * 0x20 is reported as a flag.
 */
package com.norvovia.sirt.telegram;

public final class ResponseTelegram extends BaseFrame {

	public ResponseTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public final byte getStatusByte() {
		return (byte)(byte)data[1];
	}

	public final boolean isOk() {
		byte statusByte = getStatusByte();
		// A status with only the high bit set is also treated as success.
		return statusByte == 0 || statusByte == -128;
	}

	public final boolean isFlagSet() {
		return (getStatusByte() & 32) != 0;
	}
}
