package com.bridetra.metering.izar.module.internal.readout.mbus;

/**
 * This class represents a data segment
 * 
 *
 */

public final class ByteSegment {
	/**
	 * Actual data relating to the segment.
	 */

	private final byte[] data;

	/**
	 * Creates a new instance of the ByteSegment class based on the specified
	 * data.
	 */

	public ByteSegment(byte[] data, int offset, int length) {
		// An over-long length is cut to what remains after offset rather than throwing. A negative
		// or past-the-end offset still fails.
		if (data.length < offset + length) {
			length = data.length - offset;
		}
		this.data = new byte[length];
		System.arraycopy(data, offset, this.data, 0, length);
	}

	public final byte[] getData() {
		// Returns a copy so the stored bytes cannot be changed.
		return data.clone();
	}

}
