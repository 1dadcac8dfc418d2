/*
 * External event saying a background read of meter mid finished, and whether it was full.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class BackgroundReadCompletedEvent(
	val mid: Int,
	val isFullRead: Boolean
) : ExternalEvent {
	override fun toString() = "BackgroundReadCompleted(mid=$mid, isFullRead=$isFullRead)"
}
