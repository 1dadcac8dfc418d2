package com.norvovia.sirt.frame;

import java.io.Serializable;
import java.util.LinkedList;

public final class CompactFrame extends DeviceSpec implements Serializable {
	public CompactFrame(byte[] buffer, long timestamp) {
		super(buffer, timestamp);
	}

	/**
	 * Only the device type and entries are carried over, so the flag keeps its default of false.
	 */
	public CompactFrame(CompactFrame original) {
		this(original.getBytes().clone(), original.getTimestamp());
		setDeviceType(original.getDeviceType());
		setEntries(new LinkedList(original.getEntries()));
	}

	/**
	 * This value is signed: a stored 0x8000 comes back as -32768. The length and checksum are
	 * masked instead.
	 */
	public final short getCount() {
		return this.buffer.getShort(14);
	}

	public final int getLength() {
		return this.buffer.getShort(16) & 0xFFFF;
	}

	public final int getChecksum() {
		return this.buffer.getShort(18) & 0xFFFF;
	}

	public static final class LongPair implements Serializable {
		private final Long first;
		private final Long second;

		public LongPair(Long first, Long second) {
			this.first = first;
			this.second = second;
		}

		public final Long getFirst() {
			return this.first;
		}

		public final Long getSecond() {
			return this.second;
		}

		/**
		 * Two null firsts, or two null seconds, count as equal, which matches hashCode treating
		 * null as 0.
		 */
		public final boolean equals(Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			LongPair longPair = (LongPair) o;
			if (this.first != null ? !this.first.equals(longPair.first) : longPair.first != null)
				return false;
			if (this.second != null ? !this.second.equals(longPair.second) : longPair.second != null)
				return false;
			return true;
		}

		public final int hashCode() {
			int result = this.first != null ? this.first.hashCode() : 0;
			result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
			return result;
		}
	}
}
