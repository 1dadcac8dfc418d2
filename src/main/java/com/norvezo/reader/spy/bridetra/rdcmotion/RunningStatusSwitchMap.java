/*
 * Maps RunningStatus ordinals to case numbers at class load, giving RUNNING 1, STOPPED 2 and
 * STARTING 3, the same values as the second table in LicenseStatusSwitchMap. A constant that is
 * unlisted or missing at run time leaves its slot at 0.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

public abstract class RunningStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RunningStatus.values().length];
        try {
            RunningStatus runningStatus = RunningStatus.RUNNING;
            iArr[runningStatus.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}
        try {
            RunningStatus runningStatus2 = RunningStatus.STOPPED;
            iArr[runningStatus2.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}
        try {
            RunningStatus runningStatus3 = RunningStatus.STARTING;
            iArr[runningStatus3.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
