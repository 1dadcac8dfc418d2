/*
 * Builds the ordinal-indexed table that gives NoLeak the case number 1 and PossibleLeak 2, leaving
 * any other status at 0.
 */
package com.norvezo.reader.screens.leakmonitor;

public abstract class LeakAssessmentStatusMapping {
    // Maps LeakAssessmentStatus ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LeakAssessment.LeakAssessmentStatus.values().length];
        // Each store has its own guard, so a constant absent at run time (NoSuchFieldError) only
        // leaves its slot at 0 instead of breaking class initialization.
        try {
            iArr[LeakAssessment.LeakAssessmentStatus.NoLeak.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LeakAssessment.LeakAssessmentStatus.PossibleLeak.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
