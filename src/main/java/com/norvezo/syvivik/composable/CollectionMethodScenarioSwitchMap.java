/*
 * Fills a table indexed by CollectionMethodScenario ordinal once, on first load:
 * TransponderCreated gets 1, TransponderMissing 2 and Manual 3, while any other constant, or one
 * missing at run time, keeps 0.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.wirelessreading.CollectionMethodScenario;

public abstract class CollectionMethodScenarioSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CollectionMethodScenario.values().length];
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
