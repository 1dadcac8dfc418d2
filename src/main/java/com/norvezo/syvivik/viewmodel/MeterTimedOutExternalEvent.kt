package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

/**
 * Sent by background reading when a saved partial read of [mid] has timed out, so the meter is
 * open for reading again.
 */
@Immutable
data class MeterTimedOutExternalEvent(
	val mid: Int,
) : ExternalEvent {
	override fun toString() = "MeterTimedOut(mid=$mid)"
}
