/*
 * Reports whether a batch of pending writes touches a parameter group by checking the keys of a
 * map of modified values against fixed lists of enum constant names. The string lists are turned
 * into constants of the subclass's enum through the stored class, so the name and enum overloads
 * of checkModified share one early-exit search.
 */
package com.evnevan.device.module.common.rc.pulse;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Map;

/**
 * detects changes made for writing multiple parameters
 * 
 * @param <E>
 *            ram variable enum
 */
public abstract class AbstractWriteOperationChangeDetector<E extends Enum<E>
	& IEnumParameters> {
	/**
	 * Each name here must match a constant of E exactly, or lookup by name throws.
	 */
	private static final String[] VARIABLE_IDS_FUNCTION_PROFILE = new String[] {
		"ALARM_DURATION_DAYS",
		"LEAKAGE_ANALYSIS_DURATION_DAYS",
		"LEAKAGE_THRESHOLD_MINUTES",
		"STOPPED_METER_THRESHOLD_DAYS",
		"OVERFLOWRATE",
		"OVERFLOWRATE_DURATION_MINUTES",
		"UNDERFLOWRATE",
		"UNDERFLOWRATE_DURATION",
		"BACKFLOW_DURATION_PULSES"
	};

	private static final String[] VARIABLE_IDS_DUE_DATE = new String[] {
		"DUE_DATE",
		"DUE_DATE_EC_MULTIPLIER",
		"DUE_DATE_EC_NUMBER",
		"DUE_DATE_EC_SIZE",
		"DUE_DATE_SC_UNIT",
		"DUE_DATE_SC_VALUE"
	};

	private static final String[] VARIABLE_IDS_PULSEWEIGHT = new String[] {
		"NUMERATOR",
		"DENOMINATOR",
		"PULSE_WEIGHT_VIF",
		"COUNTER_INDEX"
	};

	private final Class<E> enumClass;

	/**
	 * @param enumClass {@link Class} with {@link Enum} type
	 */
	public AbstractWriteOperationChangeDetector(Class<E> enumClass) {
		this.enumClass = enumClass;
	}

	@SafeVarargs
	public final boolean checkModified(final Map<E, byte[]> modifiedHashmap, final E... ramVariablesOfInterest) {
		boolean found = false;
		// The loop stops at the first key found; with no arguments it returns false.
		for (int i = 0; !found && i < ramVariablesOfInterest.length; i++) {
			found = modifiedHashmap.containsKey(ramVariablesOfInterest[i]);
		}
		return found;
	}

	public final boolean checkModified(final Map<E, byte[]> modifiedHashmap, final String... ramVariablesOfInterest) {
		boolean found = false;
		for (int i = 0; !found && i < ramVariablesOfInterest.length; i++) {
			// Enum.valueOf throws IllegalArgumentException when E has no constant with this name,
			// rather than treating it as unmodified.
			found = modifiedHashmap.containsKey(Enum.valueOf(enumClass, ramVariablesOfInterest[i]));
		}
		return found;
	}

	/**
	 * @param modifiedHashmap
	 *            modified values
	 * @return boolean pulseweighting changed
	 */
	public boolean detectPulseweight(final Map<E, byte[]> modifiedHashmap) {
		// True if any one of the four names, for example only DENOMINATOR, is a key in the map.
		return checkModified(modifiedHashmap, VARIABLE_IDS_PULSEWEIGHT);
	}

	/**
	 * @param modifiedHashmap
	 *            modified values
	 * @return boolean due date parameters are changed
	 */
	public boolean detectChangeDueDate(final Map<E, byte[]> modifiedHashmap) {
		return checkModified(modifiedHashmap, VARIABLE_IDS_DUE_DATE);
	}
}
