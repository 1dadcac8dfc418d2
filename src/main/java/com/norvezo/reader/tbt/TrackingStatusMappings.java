package com.norvezo.reader.tbt;

// Maps TrackingStatus constants to the case indices used when switching on them.
public abstract class TrackingStatusMappings {
    /**
     * Index is the TrackingStatus ordinal. Value 0 means no case; 1 and 2 are the switch case
     * labels.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TrackingStatus.values().length];
        try {
            // NoSuchFieldError is ignored so a missing enum constant leaves its slot 0 instead of
            // failing class initialisation.
            mapping[TrackingStatus.Tracking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TrackingStatus.ProgressUpdated.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
