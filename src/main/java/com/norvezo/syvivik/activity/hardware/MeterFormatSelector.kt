/*
 * Works as a selection callback: picking an option sends the matching meter format to the
 * configuration dispatcher.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterFormat

class MeterFormatSelector(
    val formatOptions : List<MeterPropOptions.MeterFormatDto>,
    val dispatcher : ConfigurationDispatcher
) : (ISelectOption?) -> Unit {
    override fun invoke(selectOption: ISelectOption?) {
        // Ids are compared as strings; a null option or an unknown id leaves match null, and that
        // null is still dispatched.
        val match = formatOptions.firstOrNull{ it.id.toString() == selectOption?.selectionId}
        dispatcher.dispatch(UpdateSelectedMeterFormat(match))
    }
}
