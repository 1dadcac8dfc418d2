/*
 * Maps SubmissionStatus ordinals to case numbers for switches over a submission status:
 * SubmissionEnabledRevisit 1, SubmissionUnchanged 2, SubmissionLocked 3, SubmissionEnabled 4.
 */
package com.norvezo.syvivik.state;

public abstract class SubmissionStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SubmissionStatus.values().length];
        // A constant missing at run time is skipped through the caught NoSuchFieldError, leaving
        // its slot at 0, the default branch.
        try {
            mapping[SubmissionStatus.SubmissionEnabledRevisit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionStatus.SubmissionUnchanged.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionStatus.SubmissionLocked.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionStatus.SubmissionEnabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
