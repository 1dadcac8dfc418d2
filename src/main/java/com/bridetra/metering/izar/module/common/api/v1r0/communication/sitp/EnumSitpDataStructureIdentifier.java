package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import lombok.Getter;

public enum EnumSitpDataStructureIdentifier {

	/**
	 * The second argument marks whether the data structure carries encrypted payload.
	 */
	DSI_00_EMPTY(0x00, false),
	DSI_01_WRAPPING_AES_128(0x01, true),
	DSI_02_ACTIVATE_KEY(0x02, true),
	DSI_03_ACTIVATE_DEACTIVATE_KEYS_COMBINED(0x03, true),
	DSI_21_ACTIVE_KEYS(0x21, false),
	DSI_22_STATUS(0x22, false),
	DSI_23_ACTIVE_KEYS_WITH_COUNTER(0x23, false),
	DSI_30_WRAPPING_AES_128(0x30, true),
	DSI_36_AUTHENTICATED_ENCRYPTED_AES128CCM_8MAC(0x36, true),
	;

	@Getter
	private final int code;
	@Getter
	private final boolean encrypted;

	/**
	 * This is a linear scan on the full int with no masking, so 0x121 matches nothing. Unknown
	 * codes return null, and callers must check for it.
	 */
	public static final EnumSitpDataStructureIdentifier findByCode(final int code) {
		for (final EnumSitpDataStructureIdentifier item : EnumSitpDataStructureIdentifier
				.values()) {
			if (item.code == code) {
				return item;
			}
		}
		return null;
	}

	/**
	 * PRIVATE Constructor. The encrypted flag tells whether the data structure
	 * is encrypted. In case of PLAIN data the field is set to false.
	 * 
	 * @param code
	 *                the data structure identifier code
	 * @param encrypted
	 *                true if the data structure is encrypted
	 */
	private EnumSitpDataStructureIdentifier(final int code,
			final boolean encrypted) {
		this.code = code;
		this.encrypted = encrypted;
	}
}
