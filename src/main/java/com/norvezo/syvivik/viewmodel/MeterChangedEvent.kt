/*
 * Reading-screen event for meter mid, tagged MeterChanged; toString gives a compact form of it.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class MeterChangedEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterChanged

	override fun toString() = "MeterChanged(mid=$mid)"
}
