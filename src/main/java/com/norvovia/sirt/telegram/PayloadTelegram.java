/*
 * Raw telegram whose payload is every encoded byte after the first 8.
 */
package com.norvovia.sirt.telegram;

import java.io.Serializable;
import java.nio.ByteBuffer;

public class PayloadTelegram extends RawTelegram implements Serializable {

	public PayloadTelegram(byte[] rawBytes) {
		super(rawBytes);
	}

	public final byte[] getPayload() {
		// A 20-byte frame yields a 12-byte payload; a frame shorter than 8 bytes makes allocate
		// throw.
		int length = this.encode().length - 8;
		ByteBuffer payloadBuffer = ByteBuffer.allocate(length);
		payloadBuffer.put(this.encode(), 8, length);
		return payloadBuffer.array();
	}
}
