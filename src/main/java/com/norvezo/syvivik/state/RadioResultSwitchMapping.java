/*
 * Builds, once when the class loads, a table indexed by RadioResultType ordinal that gives four
 * constants the case numbers 1 to 4. Ordinals not listed keep 0, so a switch through the table
 * takes its default branch for them.
 */
package com.norvezo.syvivik.state;

import com.norvezo.domain.wirelessreading.RadioResultType;

// Ordinal lookup table for switches over RadioResultType.
public abstract class RadioResultSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sizing from values() makes every current ordinal a valid index.
        int[] $vs = new int[RadioResultType.values().length];
        // Each catch lets class initialization go on when a listed constant is absent at run time,
        // leaving that slot at 0.
        try {
            $vs[RadioResultType.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $vs[RadioResultType.READ_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $vs[RadioResultType.FATAL.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $vs[RadioResultType.OPERATION_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $EnumSwitchMapping$0 = $vs;
    }
}
