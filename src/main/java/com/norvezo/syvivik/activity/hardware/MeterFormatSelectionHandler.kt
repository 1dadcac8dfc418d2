/*
 * Maps a picked select option back to its meter format and dispatches that format as the new
 * selection. The match compares each format's id, converted to text, with the option's
 * selectionId.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterFormat

class MeterFormatSelectionHandler(
    val meterFormats: List<MeterPropOptions.MeterFormatDto>,
    val dispatcher: ConfigurationDispatcher,
) : (ISelectOption?) -> Unit {

    override fun invoke(option: ISelectOption?) {
        // A null option or an id with no matching format yields null, and that null is still
        // dispatched.
        val meterFormat =
            meterFormats.find { it.id.toString() == option?.selectionId }
        val change = UpdateSelectedMeterFormat(meterFormat)
        dispatcher.dispatch(change)
    }
}
