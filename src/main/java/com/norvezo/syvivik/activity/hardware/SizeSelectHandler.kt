/*
 * Resolves a picked option to a meter size from the list state and dispatches it as the selected
 * size.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.State
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterSize

class SizeSelectHandler(
    private val viewModel: ConfigurationDispatcher,
    private val sizeState: State<List<MeterPropOptions.MeterSizeDto>>
) : (ISelectOption?) -> Unit {
    override operator fun invoke(option: ISelectOption?) {
        // The list is read when invoked; the first size whose id string equals selectionId is
        // sent, or null if none matches or the option is null.
        viewModel.dispatch(
            UpdateSelectedMeterSize(
                sizeState.value.find { it.id.toString() == option?.selectionId }
            )
        )
    }
}
