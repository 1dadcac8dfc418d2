/*
 * Turns a picked option into a brand from the hardware state's available brands and dispatches it
 * as the meter brand.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.state.garralin.NewMeterState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterBrand

class BrandSelectHandler(
    private val viewModel: ConfigurationDispatcher,
    private val hardwareState: NewMeterState2
) : (ISelectOption?) -> Unit {

    override operator fun invoke(
        option: ISelectOption?,
    ) {
        // Brand ids are compared as strings, so id 7 matches "7"; the first match wins, and a null
        // option or no match dispatches null.
        viewModel.dispatch(
            UpdateMeterBrand(
                hardwareState
                    .availableBrands
                    .firstOrNull { it.id.toString() == option?.selectionId }
            )
        )
    }
}
