/*
 * Maps each RadioReadResult.ResultType ordinal to a case number from 1 to 7, in the order assigned
 * below, so a switch over the result type can use fixed branches.
 */
package com.norvezo.syvivik.state;

import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult;

public abstract class HardwareChangeEventCategoryKt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so any constant not listed below keeps 0 and falls to the default
        // branch.
        int[] mapping = new int[RadioReadResult.ResultType.values().length];
        try {
            // Each constant has its own try, so one constant absent at run time leaves only its
            // own slot at 0.
            mapping[RadioReadResult.ResultType.Starting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Success.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Fatal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Cancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Concluded.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Progress.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RadioReadResult.ResultType.Cancelling.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
