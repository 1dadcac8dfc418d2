/*
 * Reading-screen event tagged MeterRead for meter mid, with a short custom toString.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class MeterReadEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterRead

	override fun toString() = "MeterRead(mid=$mid)"
}
