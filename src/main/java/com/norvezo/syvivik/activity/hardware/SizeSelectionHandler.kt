/*
 * Resolves a selected option to a MeterSizeDto from observed Compose state and dispatches
 * UpdateSelectedMeterSize.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.State
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterSize

class SizeSelectionHandler(
  private val viewModel: ConfigurationDispatcher,
  private val sizeState: State<List<MeterPropOptions.MeterSizeDto>>
): (ISelectOption?) -> Unit {

    override fun invoke(option: ISelectOption?) {

        // sizeState.value is read on each call and ids are compared as strings. A null option or
        // an id with no match dispatches null.
        viewModel.dispatch(
            UpdateSelectedMeterSize(
                meterSizeDto = sizeState.value.find { it.id.toString() == option?.selectionId }
            )
        )
    }
}
