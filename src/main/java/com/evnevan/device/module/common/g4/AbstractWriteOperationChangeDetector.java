/*
 * Reports whether a map of pending parameter writes touches any parameter in a fixed group: due
 * date, function profile or pulse weight. Each group is held as an array of names. Those names are
 * resolved against the enum class passed to the constructor and checked with containsKey.
 */
package com.evnevan.device.module.common.g4;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Map;

public abstract class AbstractWriteOperationChangeDetector<E extends Enum<E> & IEnumParameters> {

	private static final String[] VARIABLE_IDS_FUNCTION_PROFILE = { "ALARM_DURATION_DAYS",
			"LEAKAGE_ANALYSIS_DURATION_DAYS", "LEAKAGE_THRESHOLD_MINUTES", "STOPPED_METER_THRESHOLD_DAYS",
			"OVERFLOWRATE", "OVERFLOWRATE_DURATION_MINUTES", "UNDERFLOWRATE", "UNDERFLOWRATE_DURATION",
			"BACKFLOW_DURATION_PULSES" };

	private static final String[] VARIABLE_IDS_DUE_DATE = { "DUE_DATE", "DUE_DATE_EC_MULTIPLIER", "DUE_DATE_EC_NUMBER",
			"DUE_DATE_EC_SIZE", "DUE_DATE_SC_UNIT", "DUE_DATE_SC_VALUE" };

	private static final String[] VARIABLE_IDS_PULSEWEIGHT = { "NUMERATOR", "DENOMINATOR", "PULSE_WEIGHT_VIF",
			"COUNTER_INDEX" };

	/**
	 * Generic type E is erased at run time, so Enum.valueOf needs this class to turn names into
	 * constants.
	 */
	private final Class<E> enumClass;

	@SafeVarargs
	public final boolean checkModified(Map<E, byte[]> write, E... variableIds) {
		boolean modified = false;
		// Stops at the first key found; an empty list gives false.
		for (int i = 0; !modified && i < variableIds.length; i++) {
			modified = write.containsKey(variableIds[i]);
		}
		return modified;
	}

	public final boolean checkModified(Map<E, byte[]> write, String... variableIds) {
		boolean modified = false;
		for (int i = 0; !modified && i < variableIds.length; i++) {
			// Enum.valueOf throws IllegalArgumentException when enumClass has no constant of that
			// name, but names after the first match are never resolved.
			modified = write.containsKey(Enum.valueOf(enumClass, variableIds[i]));
		}
		return modified;
	}

	public AbstractWriteOperationChangeDetector(Class<E> enumClass) {
		this.enumClass = enumClass;
	}

	public final boolean detectChangeDueDate(Map<E, byte[]> write) {
		return checkModified(write, VARIABLE_IDS_DUE_DATE);
	}

	public final boolean detectChangeFunctionProfile(Map<E, byte[]> write) {
		return checkModified(write, VARIABLE_IDS_FUNCTION_PROFILE);
	}

	public final boolean detectPulseweight(Map<E, byte[]> write) {
		return checkModified(write, VARIABLE_IDS_PULSEWEIGHT);
	}
}
