/*
 * External event asking to make meter mid active, optionally with ActivationParameters; null means
 * none were given.
 */
package com.norvezo.syvivik.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class SetActiveMeterEvent(
	val mid: Int,
	val activationParameters: ActivationParameters? = null
) : ExternalEvent {
	override fun toString() = "SetActiveMeter(mid=$mid, activationParameters=$activationParameters)"
}
