package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

import lombok.Data;

/**
 * Export configuration
 */
@Data
public final class ExportDesc {
	/**
	 * Matches the EnumExportType.getFromCode fallback, so an unset type and an unknown code both
	 * end up as MDP.
	 */
	private static final EnumExportType DEFAULT_EXPTYPE = EnumExportType.MDP;

	/**
	 * Unique identifier of export
	 */
	private String uuid;

	/**
	 * Export type
	 */
	private EnumExportType exportType = DEFAULT_EXPTYPE;

	/**
	 * Related scheduler
	 */
	private String exportScheduler;

}
