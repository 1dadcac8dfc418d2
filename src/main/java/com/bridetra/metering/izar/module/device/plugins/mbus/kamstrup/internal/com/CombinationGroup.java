package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * DIF/VIF combination group.
 * This is a utility class for combining DIF and VIF data Combinations.
 * The {@code code} is used to group these Combinations of data that are related to each other.
 */
public final class CombinationGroup {
	
	/**
	 * Holds the varargs in the given order, duplicates included. Calling with no combinations
	 * gives an empty group.
	 */
	private final List<KamstrupDibVibCombination> combinations = new ArrayList<KamstrupDibVibCombination>();
	private final int code;
	
	/**
	 * Constructor.
	 * @param code the group code
	 * @param combinations the list of {@link KamstrupDibVibCombination} of this group
	 */
	public CombinationGroup(final int code, final KamstrupDibVibCombination...combinations) {
		this.code = code;
		this.combinations.addAll(Arrays.asList(combinations));
	}
	
	/** @return unmodifiable list of {@link KamstrupDibVibCombination} of this group */
	public final List<KamstrupDibVibCombination> getCombinations() {
		// A read-only view. Callers cannot add to or remove from the group through it.
		return Collections.unmodifiableList(combinations);
	}
	
	/** @return the group code */
	public final int getCode() {
		return code;
	}

}
