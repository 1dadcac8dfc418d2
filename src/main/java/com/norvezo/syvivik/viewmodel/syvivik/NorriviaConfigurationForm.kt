package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType

/**
 * Norrivia settings form. Index, log period and pulse weight are kept as unparsed strings.
 */
internal data class NorriviaConfigurationForm(
    val index: String,
    val clearAlarms: Boolean,
    val leak: Boolean,
    val burst: Boolean,
    val tamper: Boolean,
    val magneticTamper: Boolean,
    val logPeriod: String,
    val pulseWeight: String,
) : SyviVikConfiguration {
    override val configurationType: ConfigurationType
        get() = ConfigurationType.Norrivia
}
