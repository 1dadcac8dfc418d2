package com.norvovia.sirt.util;

import com.norvovia.sirt.frame.AckResponse;
import com.norvovia.sirt.frame.IdListFrame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device ids an acknowledge reports and times RAC routes.
 */
public final class AddressListParser {

	/** Time a RAC telegram is given per hop of its route before an answer is expected. */
	private static final long HOP_TIME_MS = 3000;

	private AddressListParser() {
	}

	/**
	 * The ids in the acknowledge data: 4-byte big-endian values from byte 8 up to the length in
	 * byte 7; -1 marks an empty slot and is left out.
	 */
	public static List<Integer> parse(AckResponse response) {
		List<Integer> ids = new ArrayList<>();
		byte[] data = response.getData();
		ByteBuffer buffer = ByteBuffer.wrap(data);
		int end = Math.min(data.length, 8 + (data[7] & 0xFF));
		for (int offset = 8; offset + 4 <= end; offset += 4) {
			int id = buffer.getInt(offset);
			if (id != -1) {
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * The time by which the answer to a RAC sent at {@code now} is due: one hop time per station of
	 * its route.
	 */
	public static long calculateSpan(IdListFrame rac, long now) {
		int hops = rac.getIds() != null ? Math.max(1, rac.getIds().size()) : 1;
		return now + hops * HOP_TIME_MS;
	}
}
