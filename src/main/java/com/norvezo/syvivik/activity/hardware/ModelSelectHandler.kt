/*
 * Turns a picked option into a meter model from the given list state and dispatches it as the
 * selected model.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.State
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterModel

class ModelSelectHandler(
    private val viewModel: ConfigurationDispatcher,
    private val modelState: State<List<MeterPropOptions.MeterModelDto>>
) : (ISelectOption?) -> Unit {

    override operator fun invoke(
        option: ISelectOption?,
    ) {
        // The list is read when invoked, not when the handler is built; ids match selectionId as
        // strings, and a null option or no match sends null.
        viewModel.dispatch(
            UpdateSelectedMeterModel(
                modelState.value
                    .firstOrNull { it.id.toString() == option?.selectionId }
            )
        )
    }
}
