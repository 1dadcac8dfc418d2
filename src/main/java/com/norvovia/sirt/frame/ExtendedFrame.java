package com.norvovia.sirt.frame;

import com.norvovia.common.enums.SemiType;
import com.norvovia.sirt.util.SirtUtil;

import java.io.Serializable;
import java.util.LinkedList;

public class ExtendedFrame extends Frame implements Serializable {
	public ExtendedFrame(byte[] buffer, long timestamp) {
		super(buffer, timestamp);
	}

	/**
	 * Same as Frame's copy constructor except that the entries go into a LinkedList.
	 */
	public ExtendedFrame(ExtendedFrame other) {
		this(other.getBytes().clone(), other.getTimestamp());
		saveOriginal(other.getOriginal());
		setFlag(other.isFlag());
		setDeviceType(other.getDeviceType());
		setEntries(new LinkedList(other.getEntries()));
	}

	/**
	 * Signed byte: values above 127 come back negative. getSubKind masks byte 20 instead.
	 */
	public final byte getKindByte() {
		return this.bytes[19];
	}

	public final int getSubKind() {
		return this.bytes[20] & 0xFF;
	}

	public final SemiType getSemiType() {
		return SirtUtil.getSemiType(this.bytes);
	}
}
