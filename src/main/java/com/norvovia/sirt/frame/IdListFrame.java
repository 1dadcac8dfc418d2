package com.norvovia.sirt.frame;


import java.util.List;

public final class IdListFrame extends ScanRecord2 {
	private List<Integer> ids;
	private long span;
	private int count;

	public final void setIds(List<Integer> value) {
		this.ids = value;
	}

	public final void setSpan(long value) {
		this.span = value;
	}

	public final void setCount(int value) {
		this.count = value;
	}

	public IdListFrame(byte[] buffer) {
		super(buffer);
	}

	public final List<Integer> getIds() {
		return this.ids;
	}

	public final long getSpan() {
		return this.span;
	}

	public final int getCount() {
		return this.count;
	}

	/**
	 * The header length is byte 2 times 4, so byte 2 = 5 gives base 20 and checks byte 28. The
	 * result is false whenever that length equals the type byte.
	 */
	public final boolean isExtended() {
		if (getBytes()[2] << 2 != getType()) {
			int base;
			base = getBytes()[2] << 2;
			if (base + 8 >= 0 && base + 8 < this.bytes.length && this.bytes[base + 8] == 4)
				return true;
		}
		return false;
	}

	public final int getMode() {
		int base = getBytes()[2] << 2;
		return this.bytes[base + 9] & 0xFF;
	}

	/**
	 * Returns null for an empty list. Throws if setIds was never called.
	 */
	public final Integer getFirstId() {
		if (this.ids.size() > 0)
			return this.ids.get(this.ids.size() - 1);
		return null;
	}

	/**
	 * The length check keeps the read inside short buffers. The value 130 only counts when
	 * isExtended holds.
	 */
	public final boolean hasMarker() {
		int base;
		base = getBytes()[2] << 2;
		int dataOffset = base + 10;
		if (isExtended() && this.bytes.length > dataOffset)
			if ((this.bytes[dataOffset] & 0xFF) == 130)
				return true;
		return false;
	}
}
