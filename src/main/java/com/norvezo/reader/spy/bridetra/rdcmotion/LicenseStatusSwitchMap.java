/*
 * Builds two lookup tables at class load, each indexed by an enum constant's ordinal and holding a
 * 1-based case number. In the first, LicenseStatus VALID, INVALID and UNKNOWN map to 1, 2 and 3;
 * in the second, RunningStatus RUNNING, STOPPED and STARTING map to 1, 2 and 3.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

public abstract class LicenseStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to every constant, so ordinals not listed keep 0. Each store is wrapped so that a
        // constant missing at run time raises NoSuchFieldError, which is caught and leaves that
        // slot at 0.
        int[] iArr = new int[LicenseStatus.values().length];
        try {
            LicenseStatus licenseStatus = LicenseStatus.VALID;
            iArr[licenseStatus.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}
        try {
            LicenseStatus licenseStatus2 = LicenseStatus.INVALID;
            iArr[licenseStatus2.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}
        try {
            LicenseStatus licenseStatus3 = LicenseStatus.UNKNOWN;
            iArr[licenseStatus3.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[RunningStatus.values().length];
        try {
            RunningStatus runningStatus = RunningStatus.RUNNING;
            iArr2[runningStatus.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {}
        try {
            RunningStatus runningStatus2 = RunningStatus.STOPPED;
            iArr2[runningStatus2.ordinal()] = 2;
        } catch (NoSuchFieldError ignore) {}
        try {
            RunningStatus runningStatus3 = RunningStatus.STARTING;
            iArr2[runningStatus3.ordinal()] = 3;
        } catch (NoSuchFieldError ignore) {}
        $EnumSwitchMapping$1 = iArr2;
    }
}
