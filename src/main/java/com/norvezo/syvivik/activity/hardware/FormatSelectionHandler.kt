/*
 * Maps a chosen format option back to its MeterFormatDto and dispatches UpdateSelectedMeterFormat.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterFormat

class FormatSelectionHandler(
  private val formats: List<MeterPropOptions.MeterFormatDto>,
  private val viewModel: ConfigurationDispatcher
): (ISelectOption?) -> Unit {

    override fun invoke(option: ISelectOption?) {

        // Ids are compared as strings against selectionId. The list is fixed at construction, and
        // a null option or an unknown id dispatches null.
        viewModel.dispatch(
            UpdateSelectedMeterFormat(
                updatedFormat = formats.find { it.id.toString() == option?.selectionId }
            )
        )
    }
}
