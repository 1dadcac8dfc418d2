/*
 * Reading-screen event reporting a back press for the given mid.
 */
package com.norvezo.syvivik.viewmodel

data class BackPress(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.BackPress
}
