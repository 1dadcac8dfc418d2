package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

public enum EnumSelectableAlarm implements ISelectionKey
{
	LEAKAGE,

	UNDERSIZED_METER,

	/** The meter measures in the backward direction. */
	REVERSEFLOW,

	METER_BLOCKED,

	TEMPERATURE_FREEZING_RISK,

	HIGH_MEDIUM_TEMPERATURE,

	/** The meter has switched over to the fail-safe mode. */
	FAIL_SAVE_MODE,

	/** Air detected in flow tube */
	AIR_IN_PIPE,

	/** Measurement is not available due to external reasons */
	MEASUREMENT_INTERFERENCE;

	private static final List<String> ARGS = new ArrayList<>(0);

	@Override
	public List<String> getArgs() {return ARGS;}

	@Override
	public String getContext() {return "EnumSelectableAlarm";}

	/**
	 * The key joins the context and the constant name with two underscores, e.g.
	 * "EnumSelectableAlarm__LEAKAGE", so renaming a constant changes its key.
	 */
	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	/**
	 * Returns the full key, not the bare constant name.
	 */
	@Override
	public String toString() {return getKey();}
}
