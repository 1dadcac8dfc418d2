/*
 * Applies a value from a hardware form field to the configuration state, with kind picking which
 * update action is dispatched, and keeps nothing between calls.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.UpdateIndex2
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateResetHistory
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedConfigProfile

// kind chooses which form field the incoming value updates
class HardwareSelectHandler(
    val state: RadianConfigurationState,
    val kind: Int,
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> state.dispatch(UpdateMeterSerial(value as String))
            1 -> state.dispatch(UpdateIndex2(value as String))
            2 -> (value as ISelectOption?)?.let {
                // toInt throws when the option's selection id is not numeric.
                state.dispatch(UpdateSelectedConfigProfile(IdNamePairDto(it.selectionId.toInt(), it.title)))
            }
            else -> state.dispatch(UpdateResetHistory((value as ISelectOption?)?.selectionId?.toInt() == 1))
        }
        return Unit
    }
}
