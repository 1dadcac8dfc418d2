/*
 * Adapts a callback taking a configuration type and form into a single-argument function, with the
 * index given at construction fixing which type and form the value is passed as.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.RadianConfigurationForm

class ConfigurationTypeAdapter(
    private val callback: (ConfigurationType, Any) -> Unit,
    private val index: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Index 0 forwards an Norrivia form, any other index an Itron form
        when (index) {
            // A value not of the form type for its index fails the cast with ClassCastException,
            // and the callback is not called.
            0 -> callback.invoke(ConfigurationType.Norrivia, value as NorriviaConfigurationForm)
            else -> callback.invoke(ConfigurationType.Itron, value as RadianConfigurationForm)
        }
    }
}
