/*
 * Reading-screen event for mid carrying hasUnsavedChanges, typed PendingChanged rather than
 * PendingChanges.
 */
package com.norvezo.syvivik.viewmodel

data class PendingChanges(override val mid: Int, val hasUnsavedChanges: Boolean) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged
}
