/*
 * RTS line modes looked up case-insensitively by name, falling back to RESET, each carrying its
 * Lua string code.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

public enum EnumRTS {
	RESET("0"), HANDSHAKE("2"), SET("1"), TOGGLE("3");

	private final String luaString;

	public static EnumRTS getFromCode(String code) {
		EnumRTS rts = RESET;

		for (EnumRTS r : EnumRTS.values()) {
			// Case is ignored, so "toggle" yields TOGGLE.
			if (r.name().equalsIgnoreCase(code)) {
				return r;
			}
		}

		return rts;
	}

	public final String toLuaString() {
		return this.luaString;
	}

	private EnumRTS(final String luaString) {
		this.luaString = luaString;
	}
}
