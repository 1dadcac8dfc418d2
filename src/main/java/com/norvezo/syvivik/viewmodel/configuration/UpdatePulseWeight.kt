package com.norvezo.syvivik.viewmodel.configuration

/**
 * Carries the pulse weight as text; ConfiguringNorriviaMeter holds it as a nullable BigDecimal.
 */
internal data class UpdatePulseWeight(val pulseWeight: String) : NfcConfigEvent
