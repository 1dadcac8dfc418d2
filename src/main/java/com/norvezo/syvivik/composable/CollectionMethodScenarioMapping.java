/*
 * Builds, once at class initialization, a table that turns CollectionMethodScenario ordinals into
 * case numbers for switch code.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.wirelessreading.CollectionMethodScenario;

public abstract class CollectionMethodScenarioMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CollectionMethodScenario.values().length];
        // Slots start at 0, which matches no case; a NoSuchFieldError from an absent constant
        // leaves its slot at 0 rather than stopping class initialization.
        try {
            mapping[CollectionMethodScenario.TransponderCreated.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethodScenario.TransponderMissing.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CollectionMethodScenario.Manual.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
