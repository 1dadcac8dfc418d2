/*
 * Sends one edited form value to the state as a dispatched update, with mode choosing the update
 * type; being a function type, an instance can serve as a callback.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateResetHistory
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedConfigProfile

// Forwards an edited form value to the state; mode selects the field it belongs to
class ConfigurationActionDispatcher(
    val store: RadianConfigurationState,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            // History reset is true only when the selected option's id converts to 1, and a null
            // option gives false.
            0 -> store.dispatch(UpdateResetHistory((arg as ISelectOption?)?.selectionId?.toInt() == 1))
            // A non-String argument, including null, throws a cast exception here.
            1 -> store.dispatch(UpdateMeterSerial(arg as String))
            2 -> store.dispatch(UpdateIndex2(arg as String))
            else -> {
                (arg as ISelectOption?)?.let {
                    // Any mode other than 0 to 2 ends here, and a null option dispatches nothing.
                    store.dispatch(UpdateSelectedConfigProfile(IdNamePairDto(it.selectionId.toInt(), it.title)))
                }
            }
        }
    }
}
