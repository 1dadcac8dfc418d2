/*
 * Builds a table indexed by TorteTixPulseKind ordinal that holds 1, 2 and 3 for InProgress,
 * FrameReceived and Failed, and 0 for any other constant, so a switch can branch on these small
 * ints.
 */
package com.norvezo.ui.primitives;

public abstract class PulseKindMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TorteTixPulseKind.values().length];
        // Each store is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0 instead of stopping the class from loading.
        try {
            mapping[TorteTixPulseKind.InProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixPulseKind.FrameReceived.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TorteTixPulseKind.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
