/*
 * Lists read and write command version codes, each with its int value and a one-byte HexString,
 * and resolves an int or a byte back to a constant or null.
 */
package com.evnevan.device.module.common.g4;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.Getter;

@Getter
public enum EnumCommandVersionConstant {

	COMMAND_VERSION_READ(0x00),
	COMMAND_VERSION_READ_4(0x04),
	COMMAND_VERSION_WRITE(0x80),
	COMMAND_VERSION_WRITE_4(0x84);

	private final int ivalue;

	private final HexString hexValue;

	public static final EnumCommandVersionConstant valueOf(int ivalue) {
		for (EnumCommandVersionConstant c : EnumCommandVersionConstant.values()) {
			if (c.getIvalue() == ivalue) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Masking makes (byte) 0x84, which is -124, compare as 132 and resolve to
	 * COMMAND_VERSION_WRITE_4.
	 */
	public static final EnumCommandVersionConstant valueOf(byte ivalue) {
		for (EnumCommandVersionConstant c : EnumCommandVersionConstant.values()) {
			if (c.getIvalue() == (ivalue & 0xFF)) {
				return c;
			}
		}
		return null;
	}

	private EnumCommandVersionConstant(int ivalue) {
		this.ivalue = ivalue;
		this.hexValue = new HexString(new int[] { ivalue });
	}
}
