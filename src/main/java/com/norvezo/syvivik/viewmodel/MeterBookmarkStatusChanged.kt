/*
 * Reading-screen event for mid whose type constant marks a bookmark status change.
 */
package com.norvezo.syvivik.viewmodel

data class MeterBookmarkStatusChanged(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterBookmarkStatusChanged
}
