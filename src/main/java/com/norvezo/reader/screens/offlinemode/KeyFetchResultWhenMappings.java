/*
 * Builds a lookup table from KeyFetchResult ordinals to fixed case numbers (ALL 1, SOME 2, NONE
 * 3), so code can switch on stable numbers rather than ordinals.
 */
package com.norvezo.reader.screens.offlinemode;

public abstract class KeyFetchResultWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[KeyFetchResult.values().length];
        // A constant that is missing at runtime throws NoSuchFieldError, which is swallowed,
        // leaving that slot 0.
        try {
            iArr[KeyFetchResult.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[KeyFetchResult.SOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[KeyFetchResult.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
