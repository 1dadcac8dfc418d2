package com.norvovia.sirt.telegram;

/**
 * An air frame with no fields beyond those of AirFrame.
 */
public final class PlainTelegram extends AirFrame {

	public PlainTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}
}
