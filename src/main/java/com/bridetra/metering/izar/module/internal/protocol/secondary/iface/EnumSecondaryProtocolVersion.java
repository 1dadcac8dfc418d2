package com.bridetra.metering.izar.module.internal.protocol.secondary.iface;

/**
 * The protocol a secondary device speaks over its link, as settled from its interface version.
 */
public enum EnumSecondaryProtocolVersion {
	MOMO,
	DM_SECONDARY_V1R0,
	UNKNOWN
}
