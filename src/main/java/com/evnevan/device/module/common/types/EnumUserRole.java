/*
 * Defines the selectable user roles, ERROR among them as a regular value, each exposed through the
 * key "EnumUserRole__" plus its constant name, which toString also returns; getArgs gives one
 * shared empty list.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

/**
 * role of the user for general user management
 */
public enum EnumUserRole implements ISelectionKey
{

	CONSUMER,

	UTILITY,

	TECHNICAL_SERVICE,

	LABORATORY,

	REPAIR,

	MANUFACTURER,

	ERROR;

	private static final List<String> ARGS = new ArrayList<>(0);

	@Override
	public List<String> getArgs() {return ARGS;}

	@Override
	public String getContext() {return "EnumUserRole";}

	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	@Override
	public String toString() {return getKey();}
}
