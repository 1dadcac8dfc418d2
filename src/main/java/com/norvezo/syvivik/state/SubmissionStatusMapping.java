/*
 * Builds a lookup table from SubmissionStatus ordinals to case numbers 1 to 3, which a switch over
 * that enum uses as its index.
 */
package com.norvezo.syvivik.state;

public abstract class SubmissionStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the runtime constant count, and any ordinal left unassigned stays
        // 0.
        int[] mapping = new int[SubmissionStatus.values().length];
        // Each assignment has its own guard, so a missing constant skips only its own entry.
        try {
            mapping[SubmissionStatus.SubmissionUnchanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[SubmissionStatus.SubmissionLocked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[SubmissionStatus.SubmissionEnabled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
