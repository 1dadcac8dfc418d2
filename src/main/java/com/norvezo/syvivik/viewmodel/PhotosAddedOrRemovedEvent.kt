/*
 * Reading-screen event tagged PhotosAddedOrRemoved for meter mid; it carries no detail on which
 * photos changed.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class PhotosAddedOrRemovedEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PhotosAddedOrRemoved

	override fun toString() = "PhotosAddedOrRemoved(mid=$mid)"
}
