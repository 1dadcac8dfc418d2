/*
 * Reading-screen event tagged MeterGroupSkipped, carrying meter mid plus the array
 * allGroupSkipMids of meter ids in the skipped group.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable
import com.norvezo.domain.ImmutableIntArray

@Immutable
data class MeterGroupSkippedEvent(
	override val mid: Int,
	val allGroupSkipMids: ImmutableIntArray
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterGroupSkipped

	override fun toString() = "MeterGroupSkipped(mid=$mid, allGroupSkipMids=$allGroupSkipMids)"
}
