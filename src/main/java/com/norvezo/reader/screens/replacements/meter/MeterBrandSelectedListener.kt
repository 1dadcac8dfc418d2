/*
 * Reacts to a brand being picked in the replace-meter form by looking the brand up by name on the
 * route and filling the model spinner with that brand's models, or resetting the model options
 * from a resource array when the name matches no brand.
 */
package com.norvezo.reader.screens.replacements.meter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.route.Route

class MeterBrandSelectedListener(
	private val activity: ReplaceMeterActivity,
	private val route: Route,
	private val bundle: Bundle?
) : AdapterView.OnItemSelectedListener {
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		//save name
		val name = activity.meterBrand.getItemAtPosition(position).toString()
		val meterBrand = route.meterBrands.getByName(name)

		if (meterBrand != null) {
			//load models
			if (activity.executeModelSelector) {
				// A stored model of 0 or less becomes null, so no model is preselected in that
				// case.
				val startingModel = activity.viewModel.meter?.model?.takeIf { model -> model > 0 }
				val modelNames = route.meterModels.getMeterModelsIdAndNamesByBrandId(meterBrand.id)
				ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
					activity,
					activity.meterModel,
					modelNames,
					true,
					startingModel,
					bundle
				)
			} else {
				// Skip this selection, models are loaded on the next one
				activity.executeModelSelector = true
			}
		} else {
			// No brand selected, reset the model options
			activity.setAdapterFromResources(
				activity.meterModel,
				2130903047
			)
		}
	}

	override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
