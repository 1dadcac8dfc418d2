/*
 * Builds a lookup table from KeyStatus ordinals to fixed case numbers: EXISTING 1, FOUND 2,
 * MISSING 3, PENDING 4.
 */
package com.norvezo.reader.screens.offlinemode;

public abstract class KeyStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[KeyStatus.values().length];
        // Each assignment is wrapped separately, so a constant missing at runtime leaves only its
        // own slot at 0.
        try {
            iArr[KeyStatus.EXISTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[KeyStatus.FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[KeyStatus.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[KeyStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
