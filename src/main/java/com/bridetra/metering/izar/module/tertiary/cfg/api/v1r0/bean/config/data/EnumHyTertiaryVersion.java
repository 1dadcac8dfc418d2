/*
 * Lists the Hy-Tertiary plugin versions, each carrying a dotted version string that Lombok exposes
 * through getG5String().
 */
package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Hy-Tertiary plugin versions
 */
@Getter
@AllArgsConstructor
public enum EnumHyTertiaryVersion {
	V1R3("1.3"),

	V2R1("2.1"),

	@Deprecated
	V2R2("2.2"),

	V2R3("2.3"),

	V2R4("2.4"),

	V2R5("2.5");

	private final String g5String;
}
