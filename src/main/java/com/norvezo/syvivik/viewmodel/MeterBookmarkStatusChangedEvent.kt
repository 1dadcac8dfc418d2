/*
 * Reading-screen event raised for meter mid when its bookmark status changes;
 * readingScreenEventType carries the matching type tag.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class MeterBookmarkStatusChangedEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterBookmarkStatusChanged

	override fun toString() = "MeterBookmarkStatusChanged(mid=$mid)"
}
