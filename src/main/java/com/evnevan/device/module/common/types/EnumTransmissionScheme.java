/*
 * Lists the selectable transmission schemes as keys of the form "EnumTransmissionScheme__" plus
 * the constant name, which toString also returns; no scheme takes arguments.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

public enum EnumTransmissionScheme implements ISelectionKey
{
	/**
	 * CUSTOM is an ordinary value here; nothing in this enum treats it differently.
	 */
	CUSTOM,

	FIXED_NETWORK,

	FIXED_NETWORK_LIGHT,

	FIXED_NETWORK_LIGHT_EXTENDED_RANGE,

	/** Fixed network light extreme range. */
	FIXED_NETWORK_LIGHT_EXTREME_EXTENDED_RANGE,

	FIXED_NETWORK_LIGHT_OMSV5,

	FIXED_NETWORK_R3,

	FIXED_NETWORK_R4,

	FIXED_NETWORK_READY,

	FIXED_NETWORK_READY_C,

	FIXED_NETWORK_READY_EXTENDED_RANGE,

	MOBILE,

	MOBILE_R3,

	MOBILE_R4,

	R4_OPTIMIZED,

	FIXED_NETWORK_LORAWAN,

	FIXED_NETWORK_EXTREME_EXTENDED_RANGE_2WAY;

	private static final List<String> ARGS = new ArrayList<>(0);

	@Override
	public List<String> getArgs() {return ARGS;}

	@Override
	public String getContext() {return "EnumTransmissionScheme";}

	/**
	 * The key comes straight from name(), so renaming a constant changes its key; MOBILE_R4 gives
	 * "EnumTransmissionScheme__MOBILE_R4".
	 */
	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	@Override
	public String toString() {return getKey();}
}
