/*
 * Reading-screen event whose type constant marks the meter mid as opened.
 */
package com.norvezo.syvivik.viewmodel

data class MeterOpened(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterOpened
}
