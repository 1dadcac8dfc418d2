/*
 * Air frame carrying a signed 16-bit time at byte 14 and unsigned 16-bit counter and interval
 * values at 16 and 18. Its copy constructor duplicates the bytes, the receive time and the
 * metadata. The nested Pair2 is an immutable pair of nullable Longs with value equality.
 */
package com.norvovia.sirt.telegram;

import java.io.Serializable;
import java.util.LinkedList;

public final class TimedTelegram extends AirFrame implements Serializable {

	public TimedTelegram(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public final short getTime() {
		int valueU = 14;
		// Left signed, so it ranges from -32768 to 32767, unlike counter and interval, which are
		// masked to 0 to 65535.
		return buffer.getShort(valueU);
	}

	public final int getCounter() {
		int valueA = 16;
		return buffer.getShort(valueA) & 65535;
	}

	public final int getInterval() {
		int valueI = 18;
		return buffer.getShort(valueI) & 65535;
	}

	public TimedTelegram(TimedTelegram timedTelegram) {
		// Copies flags, meta, params and a fresh repeater list.
		this((byte[]) timedTelegram.encode().clone(), timedTelegram.getReceiveTime());
		setFlags(timedTelegram.getFlags());
		setMeta(timedTelegram.getMeta());
		setParams(timedTelegram.getParams());
		setRepeaters(new LinkedList<>(timedTelegram.getRepeaters()));
	}

	public static final class Pair2 implements Serializable {

		private final Long first;
		private final Long second;

		public Pair2(Long first, Long second) {
			this.first = first;
			this.second = second;
		}

		public final Long getFirst() {
			return first;
		}

		public final Long getSecond() {
			return second;
		}

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (null != o && TimedTelegram.Pair2.class == o.getClass()) {
				TimedTelegram.Pair2 pair2 = (TimedTelegram.Pair2) o;

				// Two null firsts are equal, while a null and a non-null first are not; seconds
				// follow the same rule.
				if (first != null
					? !first.equals(pair2.first)
					: pair2.first != null) {
					return false;
				} else {
					if (second != null
						? !second.equals(pair2.second)
						: pair2.second != null) {
						return false;
					} else {
						return true;
					}
				}
			} else {
				return false;
			}
		}

		@Override
		public final int hashCode() {
			// Null parts hash as 0, so Pair2(null, null) hashes to 0 and Pair2(1L, null) to 31.
			int hash = first != null ? first.hashCode() : 0;
			hash = 31 * hash + (second != null ? second.hashCode() : 0);
			return hash;
		}
	}
}
