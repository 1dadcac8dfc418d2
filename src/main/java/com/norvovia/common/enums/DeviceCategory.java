package com.norvovia.common.enums;

/**
 * Device category is used to easily distinct between METER, REPEATER or SIRT
 * {@code DeviceType} without the necessity to parse the address.
 */
public enum DeviceCategory
{
	/**
	 * The address lookup below tests literal strings and does not read prefix.
	 */
	METER('1'),
	REPEATER('2'),
	SIRT('4');

	private char prefix;

	private DeviceCategory(final char prefix)
	{
		this.prefix = prefix;
	}

	/**
	 * @param address
	 *            the address of type {@code String}.
	 * @return the {@code DeviceCategory} corresponding to the prefix. If prefix
	 *         doesn`t match 1 or 2, return {@code DeviceCategory.SIRT}
	 */
	public static DeviceCategory getDeviceCategoryFromAddress(final String address)
	{
		// Only the first character decides; an empty string or any other leading character gives
		// SIRT, and null throws NullPointerException.
		if (address.startsWith("1"))
		{
			return METER;
		}
		else if (address.startsWith("2"))
		{
			return REPEATER;
		}
		else
		{
			return SIRT;
		}
	}

	public final char getPrefix()
	{
		return prefix;
	}
}
