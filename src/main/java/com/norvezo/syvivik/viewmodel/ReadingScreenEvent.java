/*
 * Pairs a MID with a reading-screen event type.
 */
package com.norvezo.syvivik.viewmodel;

public interface ReadingScreenEvent {
    int getMid();
    BroadcastMeterReadingScreenEvent.ReadingScreenEventType getReadingScreenEventType();
}
