/*
 * Maps each StateTransitionScope ordinal to a switch case number: StyleChange 1, LayerChange 2,
 * None 3, and any other constant 0.
 */
package com.norvezo.reader.driveby.ui;

import com.norvezo.reader.gis.StateTransitionScope;

public abstract class StateTransitionScopeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal is in range; for example, a switch on LayerChange
        // reads index LayerChange.ordinal() and gets 2.
        int[] mapping = new int[StateTransitionScope.values().length];
        try {
            mapping[StateTransitionScope.StyleChange.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StateTransitionScope.LayerChange.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StateTransitionScope.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
