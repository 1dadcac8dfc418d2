/*
 * Shared base for extended telegrams built from a SemiTelegram2. It fixes the field offsets H
 * through V for its subclasses and reads the device ID. The subclasses supply the absolute
 * offsets, including K, which places the ID.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.sirt.util.SirtUtil;

public abstract class AbstractExtendedTelegram extends ExtendedTelegramBase {

	public AbstractExtendedTelegram(SemiTelegram2 semiTelegram2) {
		super(semiTelegram2);
	}

	@Override
	public final String getIdString() {
		// The ID sits 22 bytes past the subclass's absolute offset K, not past the field offset K
		// returned below.
		int offset = this.getOffsetK() + 22;
		String idString;
		// Mask 144 requires both bits 0x80 and 0x10. If both are set, the ID is a 4-byte integer
		// printed in decimal; otherwise it is read as text by SirtUtil.readAsciiString.
		if ((this.getControlByte() & 144) == 144) {
			idString = String.valueOf(this.buffer.getInt(offset));
		} else {
			idString = SirtUtil.readAsciiString(this.data, offset, 9, 0);
		}
		return idString;
	}

	@Override
	public final int getFieldOffsetH() {
		return 9;
	}

	@Override
	public final int getFieldOffsetI() {
		return 10;
	}

	@Override
	public final int getFieldOffsetJ() {
		return 11;
	}

	@Override
	public final int getFieldOffsetK() {
		return 13;
	}

	@Override
	public final int getFieldOffsetL() {
		return 14;
	}

	@Override
	public final int getFieldOffsetM() {
		return 15;
	}

	@Override
	public final int getFieldOffsetN() {
		return 16;
	}

	@Override
	public final int getFieldOffsetO() {
		return 18;
	}

	@Override
	public final int getFieldOffsetR() {
		return 20;
	}

	@Override
	public final int getFieldOffsetS() {
		return 22;
	}

	@Override
	public final int getFieldOffsetT() {
		return 24;
	}

	@Override
	public final int getFieldOffsetU() {
		return 26;
	}

	@Override
	public final int getFieldOffsetV() {
		return 28;
	}
}
