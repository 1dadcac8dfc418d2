/*
 * Switch lookup table for NavResponseProvider.MatchType: the ordinals of None, Forced and Optional
 * map to cases 1, 2 and 3, and any other ordinal maps to 0.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn;

public abstract class MatchTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[NavResponseProvider.MatchType.values().length];
        // If a constant is missing, its slot stays 0 and class initialisation still completes.
        try {
            mapping[NavResponseProvider.MatchType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavResponseProvider.MatchType.Forced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavResponseProvider.MatchType.Optional.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
