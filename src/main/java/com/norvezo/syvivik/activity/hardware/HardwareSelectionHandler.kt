/*
 * Turns a value from a hardware form control into one action on GarraLinState2. The fixed kind
 * given at construction picks the action: 0 an on/off option, 1 a meter serial, 2 a typed index,
 * and any other kind an id/name pick. Each invocation dispatches at most one action, and the
 * caller must pass the input type its kind expects.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.state.garralin.GarraLinState2
import com.norvezo.syvivik.viewmodel.configuration.IdNamePairSelected
import com.norvezo.syvivik.viewmodel.configuration.MeterSerialChanged
import com.norvezo.syvivik.viewmodel.configuration.OptionEnabledChanged
import com.norvezo.syvivik.viewmodel.configuration.TypedIndexChanged

class HardwareSelectionHandler(
    val stateHolder: GarraLinState2,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {

        when (kind) {
            // The option counts as enabled only when its selectionId parses to 1. A null option
            // compares as null and gives false, and a non-numeric id throws.
            0 -> stateHolder.dispatch(
                OptionEnabledChanged(
                    (input as ISelectOption?)?.selectionId?.toInt() == 1
                )
            )
            1 -> stateHolder.dispatch(
                MeterSerialChanged(input as String)
            )
            2 -> stateHolder.dispatch(
                TypedIndexChanged(input as String)
            )
            else -> {
                // A null selection returns early, so nothing is dispatched.
                val selection = input as ISelectOption? ?: return

                stateHolder.dispatch(
                    IdNamePairSelected(
                        IdNamePairDto(
                            selection.selectionId.toInt(),
                            selection.title
                        )
                    )
                )
            }
        }
    }
}
