/*
 * Maps the RadioError constants CoordinationCancelled and TorteTixDidNotStop to case numbers 1 and
 * 2; every other error keeps 0, and a constant that no longer exists is skipped by the caught
 * NoSuchFieldError.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioError;

/**
 * Ordinal mapping of {@link RadioError} values used by switch statements.
 */
public abstract class RadioErrorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RadioError.values().length];
        try {
            mapping[RadioError.CoordinationCancelled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioError.TorteTixDidNotStop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
