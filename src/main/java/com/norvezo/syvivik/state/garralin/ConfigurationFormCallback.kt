package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.ConfigurationForm

typealias ConfigurationFormCallback = (configurationType: ConfigurationType, hardwareConfigurationForm: ConfigurationForm) -> Unit

/**
 * Forwards the supplied form with the type; the lambda captures this GarraLinState, so
 * every call reaches that instance.
 */
fun GarraLinState.ConfigurationFormCallback(): ConfigurationFormCallback = { configurationType, hardwareConfigurationForm ->
    requestConfiguration(configurationType, hardwareConfigurationForm)
}
