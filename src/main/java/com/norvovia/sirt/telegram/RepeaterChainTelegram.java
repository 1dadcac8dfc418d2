/*
 * Air telegram that carries its own repeater chain. Byte 14 holds a count of 2 to 8 entries, each
 * 6 bytes apart from byte 17 and starting with a 4-byte ID. getRepeaters re-parses the chain on
 * every call and drops the first ID. A malformed frame yields an empty list instead of an
 * exception, and setRepeaters always throws.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.sirt.exception.SirtProtocolException;
import com.norvovia.sirt.exception.SirtRuntimeException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeaterChainTelegram extends AirFrame {

	public RepeaterChainTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	private List<Integer> readChain() {
		try {
			ByteBuffer buff = getBuffer();

			if (buff.capacity() < 15) {
				throw new SirtProtocolException("invalid air RAC telegram length: " + buff.capacity());
			}

			int length = buff.get(14);
			// Masking treats the count as unsigned, so 0xFF reads as 255 and fails the range
			// check.
			length = length & 255;

			int deviceNumber = length;
			if (deviceNumber < 2 || deviceNumber > 8) {
				throw new SirtProtocolException("invalid number of devices in chain: " + deviceNumber);
			}

			List<Integer> repeaterChain = new ArrayList<>();
			ByteBuffer buffer = getBuffer();
			// The last ID ends at (n - 1) * 6 + 17 + 4 = n * 6 + 15, so a 3-device chain needs 33
			// bytes.
			if (buffer.capacity() < length * 6 + 15) {
				throw new SirtProtocolException("invalid air RAC telegram length: " + buffer.capacity());
			}

			for (int i = 0; i < length; ++i) {
				int repeaterId = buffer.getInt(i * 6 + 17);
				repeaterChain.add(repeaterId);
			}

			return repeaterChain;
		} catch (SirtProtocolException exception) {
			// Length errors become an empty chain rather than propagating.
			return Collections.emptyList();
		}
	}

	@Override
	public final void setRepeaters(List<Integer> repeaters) {
		throw new SirtRuntimeException("cannot set repeater chain to the air RAC telegram");
	}

	@Override
	public final List<Integer> getRepeaters() {
		List<Integer> allRepeaters = readChain();
		// Skips the first entry, so a 3-device chain returns 2 IDs as a view over the freshly
		// built list.
		return allRepeaters.isEmpty() ? allRepeaters
			: allRepeaters.subList(1, allRepeaters.size());
	}
}
