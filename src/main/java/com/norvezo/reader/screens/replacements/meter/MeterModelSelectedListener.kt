package com.norvezo.reader.screens.replacements.meter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.MeterSpinnerOption
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class MeterModelSelectedListener(
	private val activity: ReplaceMeterActivity,
	private val route: Route,
	private val bundle: Bundle?
) : AdapterView.OnItemSelectedListener {
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		//save name
		val brandName = activity.meterBrand.selectedItem.toString()
		val meterBrand = route.meterBrands.getByName(brandName)

		//map to db meterModel
		val modelName = activity.meterModel.getItemAtPosition(position).toString()
		// meterBrand can be null here, and the lookup then gets a null brand id.
		val meterModel = route.meterModels.getByBrandIdAndModelName(meterBrand?.id, modelName)

		// If meter model selected, load sizes from the selected model and preselect the existing meter's size when prepopulating
		if (meterBrand != null && meterModel != null && meterModel != MeterModel.none) {
			//load sizes
			val startingSize: Int? =
				if (route.isPrepopulateReplacementForm) activity.viewModel.meter?.nominalSize else null
			val sizes: List<MeterSpinnerOption> =
				route.meterModelsToSizes.getSizeNamesWithHeadersByModelId(meterModel.id, false)
			ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
				activity,
				activity.meterSize,
				sizes,
				false,
				startingSize,
				bundle
			)
		} else {
			// No model selected, load in all the available sizes from the route
			val startingSize: Int? =
				if (route.isPrepopulateReplacementForm) activity.viewModel.meter?.nominalSize else null
			val routeSizes = route.meterSizes.getAllSizeNamesWithMediumHeaders(false)
			ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
				activity,
				activity.meterSize,
				routeSizes,
				false,
				startingSize,
				bundle
			)
		}

		when {
			// Intelis wSource case
			meterModel != null && meterModel.name == "Intelis wSource" ->
				activity.selectCollectionMethodSpinnerFromMeterModel(CollectionMethod.IntelisV2Mobile)
		}
	}

	override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
