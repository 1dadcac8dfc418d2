package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Klasse DibVibGroup.
 *
 */
public final class DibVibGroup {
    /**
     * Fixed at construction. Together with the list it forms an immutable group.
     */
    private final int code;
    private final List<KamstrupDibVibCombination> combinations = new ArrayList<>();

    /**
     * Creates new <code>DibVibGroup</code> including associated
     * <code>KamstrupDibVibCombination</code> list.
     *
     * @param errorCode        code of the group
     * @param dibVibCombinations DIB VIB combinations of the group
     */
    public DibVibGroup(final int errorCode, final KamstrupDibVibCombination... dibVibCombinations) {
        code = errorCode;
        // The varargs are copied into the group's own list, so later changes to the caller's array
        // do not reach it. No arguments give an empty group. An explicit null array throws.
        combinations.addAll(Arrays.asList(dibVibCombinations));
    }

    /**
     * Gets list of {@link KamstrupDibVibCombination} combinations
     * @return list of combinations in this group
     */
    public final List<KamstrupDibVibCombination> getCombinations() {
		// A read-only view. The backing list is never modified after the constructor.
		return Collections.unmodifiableList(combinations);
	}

    /**
     * Gets code of the group
     * @return code
     */
    public final int getCode() {
        return code;
    }
}
