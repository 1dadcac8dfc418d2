/*
 * Air frame with no fields of its own. Its copy constructor builds a new instance from a clone of
 * the encoded bytes and the same receive time.
 */
package com.norvovia.sirt.telegram;

public final class ChainTelegram extends AirFrame {

	public ChainTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public ChainTelegram(ChainTelegram telegram) {
		this((byte[]) telegram.encode().clone(), telegram.getReceiveTime());
	}
}
