/*
 * Air frame with an unsigned 32-bit timestamp at bytes 14-17 and a hop count at byte 18. Its copy
 * constructor clones the bytes and keeps the receive time. It then copies flags, meta, params and
 * a new list of repeaters.
 */
package com.norvovia.sirt.telegram;

import java.io.Serializable;
import java.util.ArrayList;

public class RepeaterTelegram extends AirFrame implements Marker2, Serializable {

	public RepeaterTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public final long getTimestamp() {
		int offsetA = 14;
		// The long mask keeps timestamps above 2^31 positive.
		return buffer.getInt(offsetA) & 4294967295L;
	}

	public int getHopCount() {
		return data[18] & 255;
	}

	public RepeaterTelegram(RepeaterTelegram repeaterTelegram) {
		this((byte[]) repeaterTelegram.encode().clone(), repeaterTelegram.getReceiveTime());
		setFlags(repeaterTelegram.getFlags());
		setMeta(repeaterTelegram.getMeta());
		setParams(repeaterTelegram.getParams());
		// A fresh ArrayList keeps later changes to either list from affecting the other.
		setRepeaters(new ArrayList<>(repeaterTelegram.getRepeaters()));
	}
}
