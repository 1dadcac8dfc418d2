/*
 * Reading-screen event tagged PendingChanged for meter mid; hasUnsavedChanges says whether that
 * meter has edits not yet saved.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class PendingChangesEvent(
	override val mid: Int,
	val hasUnsavedChanges: Boolean
): ReadingScreenEvent {
	override val readingScreenEventType = BroadcastMeterReadingScreenEvent.ReadingScreenEventType.PendingChanged

	override fun toString() = "PendingChanges(mid=$mid, hasUnsavedChanges=$hasUnsavedChanges)"
}
