/*
 * Turns a brand picked in a selector into an UpdateMeterBrand action for the configuration
 * dispatcher.
 */
package com.norvezo.syvivik.activity.hardware

import com.norvezo.domain.ISelectOption
import com.norvezo.syvivik.state.garralin.INewMeterState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMeterBrand

class BrandSelectionHandler(
  private val viewModel: ConfigurationDispatcher,
  private val hardwareState: INewMeterState
): (ISelectOption?) -> Unit {

    override fun invoke(option: ISelectOption?) {

        // The brand list is read at call time and the first matching id wins. A null option, or an
        // id with no match, sends null.
        viewModel.dispatch(
            UpdateMeterBrand(
                meterBrandDto = hardwareState.availableBrands.find { it.id.toString() == option?.selectionId }
            )
        )
    }
}
