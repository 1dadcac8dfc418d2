package com.norvovia.sirt.frame;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class ScanRecord2 extends RawFrame2 implements Serializable {
	private static AtomicLong counter = new AtomicLong();

	private String label;
	private int rssi;
	private long lastSeen = 0L;
	/**
	 * Stays Long.MAX_VALUE until setExpectedTime is called.
	 */
	private long expectedTime = Long.MAX_VALUE;

	public final void setLabel(String value) {
		this.label = value;
	}

	public final void setRssi(int value) {
		this.rssi = value;
	}

	public final void setExpectedTime(long value) {
		this.expectedTime = value;
	}

	public ScanRecord2(byte[] bytes) {
		super(bytes);
	}

	/**
	 * Unlike RawFrame2, the timestamp, label, rssi and times are ignored: equal bytes make equal
	 * records.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		ScanRecord2 that = (ScanRecord2) o;
		return Arrays.equals(this.bytes, that.bytes);
	}

	public int hashCode() {
		return (this.bytes != null) ? Arrays.hashCode(this.bytes) : 0;
	}

	public final long getExpectedTime() {
		return this.expectedTime;
	}

	public final int getRssi() {
		return this.rssi;
	}

	public final String getLabel() {
		return this.label;
	}

	public final long getLastSeen() {
		return this.lastSeen;
	}

	/**
	 * Stamps a process-wide increasing counter, not a clock, so lastSeen only orders touches. A
	 * value of 0 means the record was never touched.
	 */
	public final void touch() {
		this.lastSeen = counter.incrementAndGet();
	}

	/**
	 * Tests bit 2 of byte 1: 0x05 has it set and 0x03 does not.
	 */
	public final boolean hasAckFlag() {
		return ((getBytes()[1] & 0x4) != 0);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("(").append(getId()).append(" expectedLATTime: ").append(this.expectedTime).append(", rssi: ");
		sb.append(this.rssi).append(")");
		return sb.toString();
	}

	// Int-backed enumeration; values() returns a copy of all levels.
	public static final class Priority {
		public static final int LEVEL_1 = 1;
		public static final int LEVEL_2 = 2;
		public static final int LEVEL_3 = 3;
		public static final int LEVEL_4 = 4;

		private static final int[] VALUES = new int[] { LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4 };

		public static int[] values() {
			return VALUES.clone();
		}

		protected Priority() {
		}
	}
}
