/*
 * Builds a fixed int table once, in the static initializer, and stores it in a public static field
 * that switches index by ordinal.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

// Maps RadioReadResult.ResultType ordinals to the case numbers used by switches over that enum.
public abstract class RadioReadResultTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum's constant count at run time. Ordinals not assigned below
        // keep 0, which none of the case numbers 1 to 7 use.
        int[] mapping = new int[RadioReadResult.ResultType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError and skips only that entry. For example, without Cancelled the other six
        // still map to 1, 2, 4, 5, 6 and 7.
        try {
            mapping[RadioReadResult.ResultType.Progress.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Success.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Fatal.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Starting.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Cancelling.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[RadioReadResult.ResultType.Concluded.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // The field is assigned only after every entry has been attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
