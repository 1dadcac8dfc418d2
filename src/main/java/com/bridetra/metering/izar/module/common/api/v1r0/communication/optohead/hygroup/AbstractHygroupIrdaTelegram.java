/*
 * Base for scanned telegrams that splits a received byte array into a leading C-field byte and the
 * remaining payload, and prints both as hex. The constants name C-field values that subclasses
 * compare against, and toString is final so every subclass shares one format.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IScanTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import org.apache.commons.lang3.ArrayUtils;

public abstract class AbstractHygroupIrdaTelegram implements IScanTelegram {
	public static final byte CFIELDSETUP = 0x00;
	public static final byte CFIELDSETUP_EXTENDED = 0x01;
	public static final byte CFIELDSETUP_OLD = 0x20;
	public static final byte CFIELD_RESET = (byte) 0x80;
	public static final byte CFIELD_SENDDATA_PRIM = (byte) 0x82;
	public static final byte CFIELD_SENDDATA_SEC = 0x02;

	private byte cField;
	private byte[] data;

	/**
	 * A one-byte array gives empty data, since subarray returns an empty array when start reaches
	 * the end; an empty or null array throws when index 0 is read.
	 */
	public AbstractHygroupIrdaTelegram(final byte[] someReceivedBytes) {
		setCField(someReceivedBytes[0]); // C-Field
		setData(ArrayUtils.subarray(someReceivedBytes, 1, someReceivedBytes.length));
	}

	public byte getCField() {
		return cField;
	}

	/**
	 * Cloning here and in setData keeps callers from changing the stored array through a shared
	 * reference; null passes through as null.
	 */
	public byte[] getData() {
		return data == null ? null : data.clone();
	}

	public void setCField(final byte aC) {
		cField = aC;
	}

	public void setData(final byte[] somePayloadData) {
		data = somePayloadData == null ? null : somePayloadData.clone();
	}

	@Override
	public final String toString() {
		final StringBuilder omDebugString = new StringBuilder();
		omDebugString.append("CField: ").append(HexString.getString(new byte[] { getCField() })).append("\n").append("Data: ").append(HexString.getString(getData()));
		return omDebugString.toString();
	}
}
