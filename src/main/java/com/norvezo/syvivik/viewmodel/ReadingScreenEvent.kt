package com.norvezo.syvivik.viewmodel

/**
 * Carries an int MID together with its event type for sendMeterReadingScreenEvent. (Kotlin form of
 * ReadingScreenEvent.java, so that the Kotlin event classes can override mid and
 * readingScreenEventType as properties; Java implementers keep their getters.)
 */
interface ReadingScreenEvent {
    val mid: Int
    val readingScreenEventType: BroadcastMeterReadingScreenEvent.ReadingScreenEventType
}
