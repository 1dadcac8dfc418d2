/*
 * Builds a table, filled once when the class initializes, that turns a ReadingScreenEventType
 * ordinal into a case number from 1 to 9. A lookup indexes the array with the value's ordinal, so
 * each constant keeps its number even if the enum's constants are reordered. Any constant not
 * listed here reads as 0.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent$ReadingScreenEventType;

// Maps reading screen event type ordinals to switch case indices.
public abstract class ReadingScreenEventSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The length comes from values() when the class loads, so every ordinal has a slot and any
        // constant not assigned below defaults to 0.
        int[] mapping = new int[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the remaining slots still get filled.
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.MeterChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.MeterRead.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.SafetyMessageModified.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.MeterBookmarkStatusChanged.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.PhotosAddedOrRemoved.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.BackPress.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.MeterOpened.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.PendingChanged.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent$ReadingScreenEventType.MeterGroupSkipped.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
