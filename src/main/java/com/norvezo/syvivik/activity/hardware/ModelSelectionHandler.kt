/*
 * Resolves a selected option to a MeterModelDto from observed Compose state and dispatches
 * UpdateSelectedMeterModel.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.State
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterModel

class ModelSelectionHandler(
  private val viewModel: ConfigurationDispatcher,
  private val modelState: State<List<MeterPropOptions.MeterModelDto>>
): (ISelectOption?) -> Unit {

    override fun invoke(option: ISelectOption?) {

        // modelState.value is read on each call, so the newest model list is searched. A null
        // option or an id with no match dispatches null.
        viewModel.dispatch(
            UpdateSelectedMeterModel(
                meterModelDto = modelState.value.find { it.id.toString() == option?.selectionId }
            )
        )
    }
}
