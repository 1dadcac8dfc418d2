/*
 * Holds a settings form with meter serial, index, an optional profile id and a history-reset flag,
 * and reports ConfigurationType.Itron.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType

internal data class RadianConfigurationForm(
    val meterSerial: String,
    val index: String,
    val configurationProfileId: Int?,
    val resetHistory: Boolean,
) : SyviVikConfiguration {
    override val configurationType: ConfigurationType
        get() = ConfigurationType.Itron
}
