/*
 * DTR line modes looked up case-insensitively by name, falling back to RESET for unmatched or null
 * codes.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

public enum EnumDTR {
	/**
	 * The Lua codes do not follow declaration order: HANDSHAKE is "2" and SET is "1".
	 */
	RESET("0"), HANDSHAKE("2"), SET("1");

	private final String luaString;

	public static EnumDTR getFromCode(String code) {
		EnumDTR dtr = RESET;

		for (EnumDTR d : EnumDTR.values()) {
			if (d.name().equalsIgnoreCase(code)) {
				return d;
			}
		}

		return dtr;
	}

	public final String toLuaString() {
		return this.luaString;
	}

	private EnumDTR(final String luaString) {
		this.luaString = luaString;
	}
}
