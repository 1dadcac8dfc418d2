/*
 * Maps each TBTConfig.Scope ordinal to a case number for switches: Local to 1, Route to 2, and any
 * other constant to 0.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config;

// Switch table for TBTConfig.Scope
public abstract class TbtScopeMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TBTConfig.Scope.values().length];
        // A constant missing at run time leaves its slot at 0.
        try {
            mapping[TBTConfig.Scope.Local.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TBTConfig.Scope.Route.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
