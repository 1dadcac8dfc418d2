/*
 * Builds a lookup from each reading screen event type's ordinal to a fixed case number from 1 to
 * 9, so a switch over the event type can branch on stable numbers rather than on raw ordinals.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.syvivik.viewmodel.BroadcastMeterReadingScreenEvent;

/** Switch table for the reading screen event types. */
public abstract class ReadingScreenEventMapping {
    /**
     * Indexed by ordinal, and a slot never assigned stays 0, which matches no case; for example,
     * if MeterRead had ordinal 3, mapping[3] would read back 2.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() when the class loads, so the table covers every constant the enum
        // has at that time.
        int[] mapping = new int[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.values().length];
        // Each assignment sits in its own try, so a constant absent from the enum at run time
        // leaves only its own slot at 0 instead of failing class initialisation.
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterChanged.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterRead.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.SafetyMessageModified.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterBookmarkStatusChanged.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PhotosAddedOrRemoved.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.BackPress.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterOpened.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterGroupSkipped.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
