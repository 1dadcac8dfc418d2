/*
 * Reading-screen event tagged SafetyMessageModified for meter mid, carrying only the id and its
 * type tag.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class SafetyMessageModifiedEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.SafetyMessageModified

	override fun toString() = "SafetyMessageModified(mid=$mid)"
}
