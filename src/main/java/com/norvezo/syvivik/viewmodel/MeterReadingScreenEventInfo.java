/*
 * Describes a meter reading screen event by its mid and event type.
 */
package com.norvezo.syvivik.viewmodel;

public interface MeterReadingScreenEventInfo {
    int getMid();

    BroadcastMeterReadingScreenEvent.ReadingScreenEventType getReadingScreenEventType();
}
