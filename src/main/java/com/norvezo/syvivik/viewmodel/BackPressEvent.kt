/*
 * Reading-screen event for a back press on meter mid, carrying the BackPress type tag.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class BackPressEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.BackPress

	override fun toString() = "BackPress(mid=$mid)"
}
