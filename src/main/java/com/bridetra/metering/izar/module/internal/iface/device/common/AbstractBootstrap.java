/*
 * Collects what a device model's bootstrap supplies: objects to inject, keyed by their type, and
 * default values per enum parameter, both filled through the register and set methods. The getters
 * return read-only views, so later registrations show through them.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBootstrap {
	private final Map<Class<?>, Object> injectionObjects = new HashMap<>();
	private final Map<IEnumParameters, Object> defaultValues = new HashMap<>();

	public final Map<Class<?>, Object> getInjectionObjects() {
		return Collections.unmodifiableMap(injectionObjects);
	}

	public final Map<IEnumParameters, Object> getParameterDefaultValues() {
		return Collections.unmodifiableMap(defaultValues);
	}

	public abstract void onModelLoaded(final IDeviceModel deviceModel);

	public final <V> void registerInjectionObjects(final Class<V> type, final V instance) {
		// A second registration for the same type replaces the first.
		injectionObjects.put(type, instance);
	}

	public final <T> void setParameterDefaultValue(IEnumParameters enumParam, T defaultValue) {
		// The value's type is not checked against the parameter; a repeated parameter overwrites
		// its default.
		defaultValues.put(enumParam, defaultValue);
	}


}
