/*
 * Parity settings looked up case-insensitively by name, falling back to NONE for unmatched or null
 * codes.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

import java.util.Locale;

public enum EnumParity {
	NONE, EVEN, ODD;

	public static EnumParity getFromCode(String code) {
		EnumParity parity = NONE;

		for (EnumParity p : EnumParity.values()) {
			if (p.name().equalsIgnoreCase(code)) {
				return p;
			}
		}

		return parity;
	}

	public final String toLuaString() {
		// Locale.ENGLISH keeps the lower-casing locale-independent, so EVEN always becomes "even".
		return this.name().toLowerCase(Locale.ENGLISH);
	}

	private EnumParity() {
	}
}
