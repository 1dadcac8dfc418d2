/*
 * Repeater telegram that adds a signed flag byte at 19, a level at 20, and a semi type derived by
 * SirtUtil.getSemiType from the whole data array. Its copy constructor mirrors RepeaterTelegram's
 * but copies the repeaters into a LinkedList.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.common.enums.SemiType;

import java.io.Serializable;
import java.util.LinkedList;

public class SemiTelegram2 extends RepeaterTelegram implements Serializable {

	public SemiTelegram2(byte[] rawBytes, long timestamp) {
		super(rawBytes, timestamp);
	}

	public final byte getFlagByte() {
		return data[19];
	}

	public final int getLevel() {
		return data[20] & 255;
	}

	public final SemiType getSemiType() {
		return com.norvovia.sirt.util.SirtUtil.getSemiType(data);
	}

	public SemiTelegram2(SemiTelegram2 semiTelegram2) {
		this((byte[]) semiTelegram2.encode().clone(), semiTelegram2.getReceiveTime());
		setFlags(semiTelegram2.getFlags());
		setMeta(semiTelegram2.getMeta());
		setParams(semiTelegram2.getParams());
		setRepeaters(new LinkedList<>(semiTelegram2.getRepeaters()));
	}
}
