/*
 * Reading-screen event for mid, typed SafetyMessageModified; it carries no message content itself.
 */
package com.norvezo.syvivik.viewmodel

data class SafetyMessageModified(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.SafetyMessageModified
}
