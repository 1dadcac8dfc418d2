/*
 * Refills the meter model spinner whenever a brand is chosen, using the brand's id to look up that
 * brand's models in the route's downloaded models. The activity's executeModelSelector flag gates
 * the refill: while it is false, a selection only sets it to true and leaves the model spinner
 * alone. A brand name not found in the route empties the model spinner.
 */
package com.norvezo.reader.screens.replacements.meter

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.route.Route
import com.norvezo.reader.R

class BrandSelectedListener(
    private val activity: ReplaceMeterActivity,
    private val route: Route,
    private val arguments: Bundle
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItemBrand = activity.meterBrand.getItemAtPosition(position).toString()
        val meterBrandFromDownload = route.meterBrands.getByName(selectedItemBrand)
        if (meterBrandFromDownload != null) {
            // The skip path still sets the flag, so only the first selection after the flag is
            // cleared is ignored; every later one rebuilds the list.
            if (activity.executeModelSelector) {
                val selectedModelId = activity.viewModel.meter?.model
                val items = route.meterModels.getMeterModelsIdAndNamesByBrandId(meterBrandFromDownload.id)
                // A stored model id is passed for preselection only when it is positive, so an id
                // of 0 or null gives no preselection.
                ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(activity, activity.meterModel, items, true, if (selectedModelId != null && selectedModelId > 0) selectedModelId else null, arguments)
            } else {
                activity.executeModelSelector = true
            }
        } else {
            activity.setAdapterFromResources(activity.meterModel, R.array.empty_array)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
