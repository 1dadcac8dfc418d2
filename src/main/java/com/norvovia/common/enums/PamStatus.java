/*
 * Command status codes: negative values are standalone outcomes, while zero and the positive
 * values are bits of a status byte. parseValue maps zero to SUCCESS, otherwise returns the first
 * declared positive constant whose bits overlap the input, and falls back to NOT_COMPLETED.
 */
package com.norvovia.common.enums;

public enum PamStatus
{
	FAIL_LOG_NOT_RECEIVED(-6),
	FAIL_LOG_NOT_AVAILABLE(-5),
	FAIL_TO_WAKEUP(-4),
	FAIL_FDR_NOT_RECEIVED(-3),
	FAIL_FDR_NOT_AVAILABLE(-2),
	NOT_COMPLETED(-1),
	SUCCESS(0b00000000),
	FAIL_OUT_OF_RANGE(0b00000001),
	FAIL_MULTI_COMMAND(0b00000010),
	FAIL_UNSUPPORTED_COMMAND(0b00000100),
	FAIL_ENCRYPTION(0b00001000),
	FAIL_METER_LOCKED(0b00010000),
	FAIL_RESERVED(0b11100000);

	private int value;

	private PamStatus(final int value)
	{
		this.value = value;
	}

	public static PamStatus parseValue(final int value)
	{
		if (value == 0)
		{
			return SUCCESS;
		}

		for (final PamStatus pamStatus : values())
		{
			// Negative constants are skipped here, and declaration order decides when several bits
			// are set. For example, 0b00011000 gives FAIL_ENCRYPTION, and 0b01000000 gives
			// FAIL_RESERVED, which covers the top three bits.
			if (pamStatus.getValue() > 0 && (pamStatus.getValue() & value) != 0)
			{
				return pamStatus;
			}
		}

		// Reached when no positive constant shares a bit with the input, for example 256.
		return NOT_COMPLETED;
	}

	public final int getValue()
	{
		return value;
	}
}
