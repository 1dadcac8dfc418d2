package com.norvezo.syvivik.viewmodel.configuration

import java.math.BigDecimal

/**
 * Configuring state for an Norrivia meter; pulseWeight may be null, but index never is.
 */
data class ConfiguringNorriviaMeter(
    override val mid: Int,
    val configuringAfterReadId: Int,
    val burstDetectionEnabled: Boolean,
    val leakDetectionEnabled: Boolean,
    val isTamperDetectionEnabled: Boolean,
    val isMagneticTamperDetectionEnabled: Boolean,
    val loggingPeriod: String,
    val pulseWeight: BigDecimal?,
    val index: BigDecimal
) : ConfiguringState
