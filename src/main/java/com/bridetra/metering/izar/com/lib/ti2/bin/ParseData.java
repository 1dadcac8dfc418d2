/*
 * Mutable cursor and result state for one binary parse, where mode moves from header to static to
 * data and the position counters, lengths and version fields are all read and written through the
 * generated accessors.
 */
package com.bridetra.metering.izar.com.lib.ti2.bin;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class ParseData {

	public static final int MODE_DATA = 0x02;
	public static final int MODE_HEADER = 0x00;
	public static final int MODE_STATIC = 0x01;
	private int pos = 0;
	private int segmentPos = 0;
	private int subSegmentPos = 0;
	private boolean isOk = true;

	private int versionMain = 0;
	private int versionSub = 0;

	private int segmentLen = 0;
	private int subSegmentLen = 0;
	private int segmentOffset = 0;

	private int mode = MODE_HEADER;
	private int subMode = 0;

	private int dataIdentifier = -1;
	private int dataType = 0;

//	binary data section
	private byte[] data = null;

//	static
	private String receiverIdentificationAddress = null;

	/**
	 * True once mode is static or data, since the modes are ordered numerically.
	 */
	public boolean isHeaderParsed() {
		return mode > MODE_HEADER;
	}

	public boolean isStaticParsed() {
		return mode > MODE_STATIC;
	}

	/**
	 * Moves the overall, segment and sub-segment positions forward by one together.
	 */
	public void advancePositions() {
		++pos;
		++segmentPos;
		++subSegmentPos;
	}
}
