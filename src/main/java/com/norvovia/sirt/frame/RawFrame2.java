package com.norvovia.sirt.frame;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class RawFrame2 implements Serializable {
	private long timestamp;

	protected byte[] bytes;

	private byte[] originalBytes;

	protected transient ByteBuffer buffer;
	private transient Integer cachedType;
	private transient Integer cachedId;

	public RawFrame2(byte[] buffer, long timestamp) {
		this(buffer);
		this.timestamp = timestamp;
	}

	public final void saveOriginal(byte[] raw) {
		if (raw != null) {
			this.originalBytes = raw.clone();
		}
	}

	public byte[] getBytes() {
		return this.bytes;
	}

	/**
	 * The saved original is a copy, but bytes and buffer share src itself, so later writes to src
	 * show up here and not in the original. ByteBuffer.wrap reads big-endian.
	 */
	public RawFrame2(byte[] src) {
		saveOriginal(src);
		this.bytes = src;
		this.buffer = ByteBuffer.wrap(this.bytes);
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	/**
	 * Returns a fresh copy on each call, so callers cannot change the stored original.
	 */
	public final byte[] getOriginal() {
		return this.originalBytes.clone();
	}

	/**
	 * Cached on the first call, so later changes to byte 7 are not seen.
	 */
	public final int getType() {
		if (this.cachedType == null) {
			this.cachedType = Integer.valueOf(this.bytes[7] & 0xFF);
		}
		return this.cachedType.intValue();
	}

	/**
	 * A read-only view with position 0 and limit at capacity, whatever the shared buffer's
	 * position is.
	 */
	public final ByteBuffer getReadOnlyBuffer() {
		return (ByteBuffer) ((Buffer) this.buffer.asReadOnlyBuffer()).clear();
	}

	/**
	 * Big-endian int from bytes 3 to 6: 00 00 01 02 gives 258. It is cached like the type.
	 */
	public final int getId() {
		if (this.cachedId == null) {
			this.cachedId = Integer.valueOf(this.buffer.getInt(3));
		}
		return this.cachedId.intValue();
	}

	public final void setTimestamp(long value) {
		this.timestamp = value;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		if (this.bytes != null) {
			this.buffer = ByteBuffer.wrap(this.bytes);
		}
	}

	/**
	 * Equal only for the same class, timestamp and byte contents. The original bytes and cached
	 * values are ignored.
	 */
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		RawFrame2 rawFrame = (RawFrame2) o;
		if (this.timestamp != rawFrame.timestamp)
			return false;
		if (!Arrays.equals(this.bytes, rawFrame.bytes))
			return false;
		return true;
	}

	public int hashCode() {
		int result = this.bytes != null ? Arrays.hashCode(this.bytes) : 0;
		return (int) (result * 31 + this.timestamp);
	}
}
