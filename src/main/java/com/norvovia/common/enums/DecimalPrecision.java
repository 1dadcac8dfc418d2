/*
 * Choices for how many decimals a number keeps: all, none by truncation or rounding, or one to
 * three.
 */
package com.norvovia.common.enums;

public enum DecimalPrecision
{
	EXPORT_ALL_DECIMALS,
	TRUNCATE_TO_INTEGER,
	ROUND_TO_INTEGER,
	ROUND_TO_1_DECIMAL,
	ROUND_TO_2_DECIMALS,
	ROUND_TO_3_DECIMALS
}
