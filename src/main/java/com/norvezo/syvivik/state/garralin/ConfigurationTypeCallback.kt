/*
 * Builds a callback bound to this GarraLinState that requests the given configuration type with a
 * null form.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType

typealias ConfigurationTypeCallback = (configurationType: ConfigurationType) -> Unit

fun GarraLinState.ConfigurationTypeCallback(): ConfigurationTypeCallback = { configurationType ->
    requestConfiguration(configurationType, null)
}
