package com.norvovia.sirt.frame;

import java.io.Serializable;
import java.util.ArrayList;

public class Frame extends DeviceSpec implements PairedTelegram, Serializable {
	public Frame(byte[] buffer, long timestamp) {
		super(buffer, timestamp);
	}

	public Frame(Frame original) {
		this(original.getBytes().clone(), original.getTimestamp());
		saveOriginal(original.getOriginal());
		setFlag(original.isFlag());
		setDeviceType(original.getDeviceType());
		setEntries(new ArrayList(original.getEntries()));
	}

	/**
	 * The four bytes at offset 14 are masked into a long, so stored values above Integer.MAX_VALUE
	 * stay positive.
	 */
	public final long getSequenceNumber() {
		return this.buffer.getInt(14) & 0xFFFFFFFFL;
	}

	/**
	 * 1 for a BUP sent with LAT (command byte {@link PacketType#BUP_WITH_LAT}), else 0.
	 */
	public final int getLatFlag() {
		return (this.bytes[8] & 0xFF) == PacketType.BUP_WITH_LAT.getCode() ? 1 : 0;
	}

	/**
	 * Retries the device announces for its answer (low nibble of byte 9); 0 = not given.
	 */
	public final int getRetryCount() {
		return this.bytes[9] & 0x0F;
	}

	public int getStatus() {
		return this.bytes[18] & 0xFF;
	}
}
