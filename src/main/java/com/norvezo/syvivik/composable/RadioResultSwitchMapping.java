/*
 * Maps each RadioResultType ordinal to a case number from 1 to 4 so it can be used in switch
 * statements. The table is built once in the static initialiser, and any constant not listed keeps
 * 0.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.domain.wirelessreading.RadioResultType;

public abstract class RadioResultSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RadioResultType.values().length];
        // Each assignment has its own try block, so a constant missing at run time fails only its
        // own entry and leaves the others mapped.
        try {
            iArr[RadioResultType.READ_COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RadioResultType.OPERATION_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[RadioResultType.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[RadioResultType.FATAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
