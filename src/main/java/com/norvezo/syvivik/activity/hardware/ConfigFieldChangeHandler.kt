package com.norvezo.syvivik.activity.hardware

import app.miu.MiuSpec
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial

/**
 * Used as a plain (String) -> Unit callback. The state is captured at construction, so every call
 * copies that snapshot.
 */
class ConfigFieldChangeHandler(
    val dispatcher: ConfigurationDispatcher,
    val state: MiuSpec.NorriviaWaveflowMiu,
    val kind: Int
) : (String) -> Unit {
    /**
     * A handler built from stale state overwrites later edits to the other two fields.
     */
    override fun invoke(value: String) {
        // kind selects which field of the MIU takes the new value: 0 -> n5, 1 -> n2, otherwise n8.
        when (kind) {
            0 -> dispatcher.dispatch(UpdateMiuSerial(state.copy(n5 = value)))
            1 -> dispatcher.dispatch(UpdateMiuSerial(state.copy(n2 = value)))
            else -> dispatcher.dispatch(UpdateMiuSerial(state.copy(n8 = value)))
        }
    }
}
