package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlFlag;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Represents the mapping from parameters to hex strings.
 */
public final class ParameterHexMap implements ControlFlag {

	/**
	 * Control flag
	 */
	@Setter
	@Getter
	private boolean active;

	/**
	 * Values to send to parameters.
	 */
	private final Map<IEnumParameters, HexString> values = new LinkedHashMap<IEnumParameters, HexString>();
	
	/**
	 * Readouts in the {@link AbstractReadingData} representation.
	 */
	private List<AbstractReadingData<?, ?>> readings = Collections.emptyList();
	
	/**
	 * The same readouts, as {@link Object}.
	 */
	private List<Object> readingsAsObjects = (List) readings;
	
	/**
	 * Returns only the parameter values unmodifiable
	 *
	 * @return module parameter values map (parameter ID, hex string value)
	 */
	public final Map<IEnumParameters, HexString> getValues() {
		
		// This is a read-only view of the live map, so later changes to it show through. Iteration
		// follows insertion order because the map is a LinkedHashMap.
		return Collections.unmodifiableMap(values);
	}
}
