package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum EnumSitpStatus implements ISitpData, IEnumErrorCode<EnumSitpStatus> {
	/**
	 * Only these two entries are non-failures. Every entry built with just a code counts as a
	 * failure.
	 */
	SUCCESS (0x00, false),
	SUCESSFULLY_SCHEDULED_AT_TARGET_TIME (0x01, false),
	BUSY (0x08),
	UNSPECIFIED (0x10),
	UNKNOWN_RECIPIEN_ID (0x14),
	DSI_ERROR_UNKNOWN_DSI (0x15),

	/**
	 * The DSIs plaintext MAC (bits 0 to 3) and the MAC verification
	 * bytes do not match
	 */
	DSI_ERROR_MISMATCH_BCF (0x16),
	DSI_ERROR_MISMATCH_DATA (0x17),

	/**
	 * KeyId, invalid key-version or bitlength
	 */
	DSI_ERROR_UNKNOWN_INVALID_WRAPPER_KEY_ID_VERSION(0x18),
	DSI_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION(0x19),
	DATA_ERROR_UNSPECIFIED (0x20),
	DATA_ERROR_UNKNOWN_INVALID_KEY_ID_VERSION(0x21),
	DATA_ERROR_ACTION_NOT_ALLOWED(0x22),
	DATA_ERROR_TARGET_TIME(0x23),
	DATA_ERROR_KEY_COUNTER(0x24),
	DATA_ERROR_UNWRAPPING(0x25),
	DATA_ERROR_MAC(0x26),
	DATA_ERROR_PID(0x27),
	DSI_ERROR_ENCRYPTDATA_ERROR(0x28),
	/**
	 * The entries without a code hold Integer.MIN_VALUE, which a masked byte can never equal.
	 * findByStatus therefore never matches them, and it reaches RESERVED only through its
	 * fallback.
	 */
	DSI_ERROR_ENCRYPTINFORMATION_MISSING,
	RESERVED;

	private static final Logger LOG = LoggerFactory.getLogger(EnumSitpStatus.class);

	private final int statusCode;
	private final boolean failure;

	EnumSitpStatus(final int statusCode) {
		this.statusCode = statusCode & 0xFF;
		this.failure = true;
	}

	EnumSitpStatus(final int statusCode, final boolean failure) {
		this.statusCode = statusCode & 0xFF;
		this.failure = failure;
	}

	EnumSitpStatus() {
		this.statusCode = Integer.MIN_VALUE;
		this.failure = true;
	}

	/**
	 * Finds the status for the given status code.
	 *
	 * @param status
	 *                the status code, only the lowest byte is used
	 * @return the matching status or {@link #RESERVED} if the code is unknown
	 */
	public static EnumSitpStatus findByStatus(final int status) {
		// Only the low byte counts. For example, 0x116 is looked up as 0x16 and gives
		// DSI_ERROR_MISMATCH_BCF.
		final int statusByte = status & 0xFF;

		for (final EnumSitpStatus errorCode : EnumSitpStatus.values()) {
			if (statusByte == errorCode.statusCode) {
				return errorCode;
			}
		}

		if (LOG.isErrorEnabled()) {
			LOG.error("Unknown SITP status code received: 0x{}", Integer.toHexString(statusByte));
		}

		return EnumSitpStatus.RESERVED;
	}

	public static EnumSitpStatus getStatus(byte status) {
		// Masking turns a negative byte into its unsigned value, so (byte)0x96 is looked up as 150
		// rather than -106.
		final int statusByte = status & 0xFF;
		return findByStatus(statusByte);
	}

	public final int getStatusCode() {
		return this.statusCode;
	}

	public final boolean isFailure() {
		return this.failure;
	}

}
