/*
 * Refills the meter size spinner whenever a model is chosen. The brand comes from the brand
 * spinner's current item, and the model is found by that brand's id together with the chosen model
 * name. When both are found and the model is not MeterModel.none, only that model's linked sizes
 * are listed. Otherwise every size is listed under medium headers. A fixed model name also
 * switches the collection method spinner.
 */
package com.norvezo.reader.screens.replacements.meter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.CollectionMethod

class ModelSelectedListener(
    private val activity: ReplaceMeterActivity,
    private val route: Route,
    private val arguments: Bundle
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItemBrand = activity.meterBrand.selectedItem.toString()
        val selectedMeterBrandFromDownload = route.meterBrands.getByName(selectedItemBrand)
        val selectedItemModel = activity.meterModel.getItemAtPosition(position).toString()
        // The brand id may be null here when the brand name is unknown, and the model lookup is
        // made anyway.
        val selectedMeterModelFromDownload = route.meterModels.getByBrandIdAndModelName(
            selectedMeterBrandFromDownload?.id, selectedItemModel
        )
        // An unknown brand, an unknown model, or the none placeholder all fall back to the full
        // size list.
        if (selectedMeterBrandFromDownload != null && selectedMeterModelFromDownload != null && selectedMeterModelFromDownload != MeterModel.none) {
            val items = route.meterModelsToSizes.getSizeNamesWithHeadersByModelId(selectedMeterModelFromDownload.id, false)
            var selectedCustomSize: Int? = null
            // The meter's stored nominal size is preselected only when the route asks for a
            // prepopulated form; otherwise no size is preselected.
            if (route.isPrepopulateReplacementForm) {
                selectedCustomSize = activity.viewModel.meter?.nominalSize
            }
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(activity, activity.meterSize, items, false, selectedCustomSize, arguments)
        } else {
            val items = route.meterSizes.getAllSizeNamesWithMediumHeaders(false)
            var selectedCustomSize: Int? = null
            if (route.isPrepopulateReplacementForm) {
                selectedCustomSize = activity.viewModel.meter?.nominalSize
            }
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(activity, activity.meterSize, items, false, selectedCustomSize, arguments)
        }
        // The name must match exactly, case included. Any other model leaves the collection method
        // spinner as it was.
        val isIntelis = selectedMeterModelFromDownload != null
                && selectedMeterModelFromDownload.name == "Intelis wSource"
        if (isIntelis) {
            activity.selectCollectionMethodSpinnerFromMeterModel(CollectionMethod.IntelisV2Mobile)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
