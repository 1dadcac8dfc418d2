package com.norvovia.common.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Permissions are represented by 32-bit integer value. Bit value represents
 * permission. When value of bit equals '1' the permission is set true. Defined
 * permissions other than NO_PERMISSION have their values as powers of two, and
 * they can be combined to get the permission integer value.
 */
public enum Permissions
{
	NO_PERMISSION(0),
	CAN_CHANGE_KEY(1),
	GATEWAYS(2);

	private int value;

	private Permissions(final int value)
	{
		this.value = value;
	}

	/**
	 * NO_PERMISSION is 0, so it is never listed, and a value of 0 gives an empty list. For
	 * example, 3 gives CAN_CHANGE_KEY and GATEWAYS; undefined bits are ignored.
	 */
	public static List<Permissions> getPermissions(final int permissionsValue)
	{
		final ArrayList<Permissions> permissions = new ArrayList<Permissions>();

		for (final Permissions permission : values())
		{
			if ((permission.getValue() & permissionsValue) != 0)
			{
				permissions.add(permission);
			}
		}

		return permissions;
	}

	public final int getValue()
	{
		return value;
	}
}
