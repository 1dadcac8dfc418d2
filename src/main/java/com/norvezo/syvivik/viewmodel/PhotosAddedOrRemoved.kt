/*
 * Reading-screen event signalling photos were added or removed, without saying which.
 */
package com.norvezo.syvivik.viewmodel

data class PhotosAddedOrRemoved(override val mid: Int) : ReadingScreenEvent {
    override val readingScreenEventType get() = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PhotosAddedOrRemoved
}
