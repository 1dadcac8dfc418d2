/*
 * Builds, when the class loads, a table from SubmissionStatus ordinal to the case numbers 1 to 3
 * for the unchanged, locked and enabled statuses. Any other ordinal stays 0, which is the switch's
 * default.
 */
package com.norvezo.syvivik.state;

// Ordinal lookup table for switches over SubmissionStatus.
public abstract class SubmissionStatusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] $vs = new int[SubmissionStatus.values().length];
        // A constant missing at run time leaves its slot at 0 instead of failing class
        // initialization.
        try {
            $vs[SubmissionStatus.SubmissionUnchanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $vs[SubmissionStatus.SubmissionLocked.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $vs[SubmissionStatus.SubmissionEnabled.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = $vs;
    }
}
