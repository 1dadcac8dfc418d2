/*
 * Air frame whose header holds a length at byte 14, a type at 15 and a status at 16; status zero
 * counts as OK.
 */
package com.norvovia.sirt.telegram;

public class BaseTelegram extends AirFrame {

	public BaseTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public final int getLength() {
		// Masking with 255 gives 0 to 255 instead of a negative signed byte.
		return data[14] & 255;
	}

	public final int getType() {
		return data[15] & 255;
	}

	public final byte getStatus() {
		return data[16];
	}

	public final boolean isStatusOk() {
		return getStatus() == 0;
	}
}
