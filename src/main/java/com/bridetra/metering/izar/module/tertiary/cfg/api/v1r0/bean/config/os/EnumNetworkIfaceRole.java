package com.bridetra.metering.izar.module.tertiary.cfg.api.v1r0.bean.config.os;

/**
 * Purpose assigned to a network interface, held in NetworkInterface.role.
 */
public enum EnumNetworkIfaceRole {
	/** for production use */
	PRODUCTION,
	/** for maintenance */
	MAINTENANCE,
	/** for backup */
	BACKUP;
}
