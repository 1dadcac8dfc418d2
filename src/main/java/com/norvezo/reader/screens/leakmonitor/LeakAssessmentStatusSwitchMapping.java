package com.norvezo.reader.screens.leakmonitor;

/* Maps LeakAssessmentStatus ordinals to the case numbers used when switching on a status. */
public abstract class LeakAssessmentStatusSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only NoLeak and PossibleLeak get case numbers; any other status stays 0 and matches no
        // case.
        int[] mapping = new int[LeakAssessment.LeakAssessmentStatus.values().length];
        try {
            mapping[LeakAssessment.LeakAssessmentStatus.NoLeak.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LeakAssessment.LeakAssessmentStatus.PossibleLeak.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
