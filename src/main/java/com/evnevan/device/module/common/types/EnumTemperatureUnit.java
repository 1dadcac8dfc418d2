/*
 * Offers Celsius and Fahrenheit as selectable units; getKey joins "EnumTemperatureUnit", a double
 * underscore and the constant name, e.g. "EnumTemperatureUnit__CELSIUS", toString returns that key
 * and getArgs one shared empty list.
 */
package com.evnevan.device.module.common.types;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ISelectionKey;
import java.util.ArrayList;

import java.util.List;

public enum EnumTemperatureUnit implements ISelectionKey
{
	CELSIUS,

	FAHRENHEIT;
	
	private static final List<String> ARGS = new ArrayList<>(0);

	@Override
	public List<String> getArgs() {return ARGS;}

	@Override
	public String getContext() {return "EnumTemperatureUnit";}

	@Override
	public String getKey() {return getContext() + "__" + getName();}

	@Override
	public String getName() {return name();}

	@Override
	public String toString() {return getKey();}
}
