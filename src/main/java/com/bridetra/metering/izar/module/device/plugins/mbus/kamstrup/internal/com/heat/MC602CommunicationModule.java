package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.heat;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.DibVibGroup;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;

import java.util.List;

/**
 * Communication modules of the MC602 (version byte 0x1C); the module number is read at characters 5 and 6 of the type number. Each module's group gives, under the module number as its
 * code, the DIB/VIB combinations the module sends in its compact frames.
 * <p>
 * No module is listed yet (which module number sends which combinations is known to no file), so
 * {@link #fromNumber(int)} gives null and the callers report the module as undefined.
 */
public enum MC602CommunicationModule {
	;

	private final DibVibGroup group;

	MC602CommunicationModule(final DibVibGroup group) {
		this.group = group;
	}

	/**
	 * @param number the module number of the type number
	 * @return the module, or null if no module has that number
	 */
	public static MC602CommunicationModule fromNumber(final int number) {
		for (final MC602CommunicationModule module : values()) {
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
