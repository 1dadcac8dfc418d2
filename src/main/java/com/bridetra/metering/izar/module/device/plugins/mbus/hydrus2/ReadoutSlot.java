package com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One readout slot of a radio group: its index and the DIB/VIB combinations transmitted in it,
 * in transmission order.
 */
public final class ReadoutSlot {

    private final int index;
    private final List<KamstrupDibVibCombination> combinations;

    public ReadoutSlot(final int index, final KamstrupDibVibCombination... combinations) {
        this.index = index;
        this.combinations = Collections.unmodifiableList(Arrays.asList(combinations.clone()));
    }

    /** @return the slot index */
    public final int getIndex() {
        return index;
    }

    /** @return the combinations of this slot, read-only */
    public final List<KamstrupDibVibCombination> getCombinations() {
        return combinations;
    }
}
