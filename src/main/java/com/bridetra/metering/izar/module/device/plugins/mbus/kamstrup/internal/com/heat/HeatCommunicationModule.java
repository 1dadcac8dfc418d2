package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibGroup;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;

import java.util.List;

/**
 * Communication modules of heat meters (MC403) with the version byte 0x34; the module number is the last two characters of the type number. Each module's group gives, under the module number as its
 * code, the DIB/VIB combinations the module sends in its compact frames.
 * <p>
 * No module is listed yet (which module number sends which combinations is known to no file), so
 * {@link #fromNumber(int)} gives null and the callers report the module as undefined.
 */
public enum HeatCommunicationModule {
	;

	private final DibVibGroup group;

	HeatCommunicationModule(final DibVibGroup group) {
		this.group = group;
	}

	/**
	 * @param number the module number of the type number
	 * @return the module, or null if no module has that number
	 */
	public static HeatCommunicationModule fromNumber(final int number) {
		for (final HeatCommunicationModule module : values()) {
			if (module.group.getCode() == number) {
				return module;
			}
		}
		return null;
	}

	/** @return the combinations of this module, read-only */
	public final List<KamstrupDibVibCombination> getDibVibCombinations() {
		return group.getCombinations();
	}
}
