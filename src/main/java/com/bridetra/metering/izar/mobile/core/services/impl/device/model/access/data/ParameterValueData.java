/*
 * Holds parameter values taken from a device as a map from parameter to hex value, plus a list of
 * readings and a validity flag. Callers get only a read-only view of the map.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.access.data;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.config.DeviceConfig;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Setter;

/**
 * A bean that contains parameter values read from the device.
 */
public final class ParameterValueData implements DeviceConfig {

	/**
	 * A LinkedHashMap keeps entries in insertion order, so iterating getValues() sees the same
	 * order in which values were added.
	 */
	private final Map<IEnumParameters, HexString> values = new LinkedHashMap<>();
	private List<AbstractReadingData<?, ?>> readings = Collections.emptyList();
	/**
	 * Aliases the very same list object as `readings` through a double cast, not a copy.
	 */
	private List<Object> readingsAsObjects = (List<Object>) (List<?>) this.readings;

	@Setter
	private boolean valid;

	public Map<IEnumParameters, HexString> getValues() {
		return Collections.unmodifiableMap(this.values);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isValid() {
		return this.valid;
	}
}
