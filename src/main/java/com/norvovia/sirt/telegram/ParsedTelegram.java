/*
 * Raw telegram carrying ids, a timestamp value and a count set by the caller. It also checks for
 * an extra section placed after a header whose length is byte 2 of the encoded frame in 4-byte
 * units.
 */
package com.norvovia.sirt.telegram;

import java.util.List;

public final class ParsedTelegram extends RawTelegram {

	private List<Integer> ids;
	private long timestampValue;
	private int count;

	public ParsedTelegram(byte[] rawBytes) {
		super(rawBytes);
	}

	public final void setIds(List<Integer> ids) {
		this.ids = ids;
	}

	public final List<Integer> getIds() {
		return ids;
	}

	public final long getTimestampValue() {
		return timestampValue;
	}

	public final int getCount() {
		return count;
	}

	public final boolean hasExtra() {
		// With byte 2 = 3 the header ends at 12, so this checks that 12 differs from the frame
		// length and that data[20] equals 4.
		int index = (encode()[2] << 2) + 8;
		return encode()[2] << 2 != getFrameLength() && index >= 0 && index < data.length && data[index] == 4;
	}

	public final int getExtraByte() {
		// Reads header + 9 without a bounds check, so hasExtra should be true first.
		return data[(encode()[2] << 2) + 9] & 255;
	}

	public final Integer getFirstId() {
		// Returns null for an empty list; ids must be set before this is called.
		return ids.size() > 0 ? (Integer) androidx.compose.foundation.p_2.l(1, ids) : null;
	}

	public final boolean hasMarker() {
		int offset = 10;
		int markerIndex = (encode()[2] << 2) + offset;
		// Needs the extra section and byte header + 10 equal to 130 (0x82).
		return hasExtra() && data.length > markerIndex && (data[markerIndex] & 255) == 130;
	}

	public final void setTimestampValue(long timestampValue) {
		this.timestampValue = timestampValue;
	}

	public final void setCount(int count) {
		this.count = count;
	}
}
