/*
 * Reading-screen event whose type constant marks a meter change for mid.
 */
package com.norvezo.syvivik.viewmodel

data class MeterChanged(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterChanged
}
