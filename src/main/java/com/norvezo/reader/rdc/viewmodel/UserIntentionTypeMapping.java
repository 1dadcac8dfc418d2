/*
 * Maps the five RdcUserIntentionType constants, from MutateField to
 * FailureWithErrorAcknowledgement, to switch cases 1 to 5 by ordinal. A constant added later stays
 * 0 and reaches the default branch, and a constant missing at run time is skipped through its
 * NoSuchFieldError catch.
 */
package com.norvezo.reader.rdc.viewmodel;

public abstract class UserIntentionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // RdcUserIntentionType comes from this same package, so it is used here without an import.
        int[] iArr = new int[RdcUserIntentionType.values().length];
        try {
            iArr[RdcUserIntentionType.MutateField.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RdcUserIntentionType.SaveSurvey.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RdcUserIntentionType.CancellationDecision.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RdcUserIntentionType.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RdcUserIntentionType.FailureWithErrorAcknowledgement.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
