/*
 * Stop-bit settings looked up case-insensitively by name, falling back to ONE for unmatched or
 * null codes.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

public enum EnumStopBit {
	/**
	 * The Lua codes are not the bit counts: ONE maps to "0" and ONE_FIVE to "1".
	 */
	ONE("0"), ONE_FIVE("1"), TWO("2");

	private final String luaString;

	private EnumStopBit(final String luaString) {
		this.luaString = luaString;
	}

	public static EnumStopBit getFromCode(String code) {
		EnumStopBit bit = ONE;

		for (EnumStopBit b : EnumStopBit.values()) {
			if (b.name().equalsIgnoreCase(code)) {
				return b;
			}
		}

		return bit;
	}

	public final String toLuaString() {
		return this.luaString;
	}

}
