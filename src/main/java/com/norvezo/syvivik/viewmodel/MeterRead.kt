/*
 * Reading-screen event whose type constant marks the meter mid as read.
 */
package com.norvezo.syvivik.viewmodel

data class MeterRead(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterRead
}
