/*
 * Matches the chosen option to a meter size and dispatches UpdateSelectedMeterSize with it, so an
 * instance can serve as any (ISelectOption?) -> Unit callback.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.runtime.State
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.MeterPropOptions
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMeterSize

class MeterSizeSelector(
    val dispatcher: ConfigurationDispatcher,
    val meterSizes: State<List<MeterPropOptions.MeterSizeDto>>,
) : (ISelectOption?) -> Unit {
    /**
     * meterSizes.value is read on each call, so the lookup sees the list as it is at selection
     * time.
     */
    override fun invoke(productSelection: ISelectOption?) {
        val id = productSelection?.selectionId
        // Ids are compared as strings. A null selection or no match dispatches
        // UpdateSelectedMeterSize(null).
        val meterSize = meterSizes.value.find { it.id.toString() == id }
        dispatcher.dispatch(UpdateSelectedMeterSize(meterSize))
    }
}
