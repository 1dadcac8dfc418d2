package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.data;

/**
 * Sets the head end role for a data exporter
 */
public enum EnumHeadEndRole {

	/**
	 * MDM
	 */
	MDM,

	/**
	 * Monitoring
	 */
	MON;
}
