package listeners

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.route.Route
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity

/**
 * Model spinner of a replacement form: a known model of the selected brand limits the size
 * spinner to that model's sizes, otherwise every size of the route is offered. A saved selection
 * in bundle is restored.
 */
class MeterModelSelectedListener(
    private val route: Route,
    private val activity: ReplacementActivity,
    private val bundle: Bundle?
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val meterBrand = route.meterBrands.getByName(activity.meterBrand.selectedItem?.toString())
        val modelName = activity.meterModel.getItemAtPosition(position).toString()
        val meterModel = route.meterModels.getByBrandIdAndModelName(meterBrand?.id, modelName)
        val sizes = if (meterBrand != null && meterModel != null && meterModel != MeterModel.none) {
            route.meterModelsToSizes.getSizeNamesWithHeadersByModelId(meterModel.id, false)
        } else {
            route.meterSizes.getAllSizeNamesWithMediumHeaders(false)
        }
        ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(activity, activity.meterSize, sizes, false, null, bundle)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
