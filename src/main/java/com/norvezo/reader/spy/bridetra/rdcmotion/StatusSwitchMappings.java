/*
 * Builds lookup tables that map LicenseStatus and RunningStatus ordinals to 1-based case numbers,
 * for use in switch statements over those enums.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

public abstract class StatusSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized by the number of LicenseStatus constants, and slots with no entry
        // stay 0. If VALID has ordinal 0, slot 0 becomes 1.
        int[] iArr = new int[LicenseStatus.values().length];
        // Each store is guarded separately, so a constant that is missing at run time raises
        // NoSuchFieldError only for its own slot and the remaining entries are still filled.
        try {
            iArr[LicenseStatus.VALID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LicenseStatus.INVALID.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LicenseStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // The RunningStatus table follows the same scheme: RUNNING maps to 1, STOPPED to 2 and
        // STARTING to 3, each guarded on its own.
        int[] iArr2 = new int[RunningStatus.values().length];
        try {
            iArr2[RunningStatus.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[RunningStatus.STOPPED.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[RunningStatus.STARTING.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
