/*
 * Reading-screen event tagged MeterOpened for meter mid; data-class equality compares mid alone.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class MeterOpenedEvent(
	override val mid: Int
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.MeterOpened

	override fun toString() = "MeterOpened(mid=$mid)"
}
