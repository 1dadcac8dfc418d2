package listeners

import android.view.View
import android.widget.AdapterView
import com.norvezo.common.model.route.Route
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.screens.replacements.meter.ReplaceMeterActivity

/**
 * Brand spinner of a replacement form: the selected brand's models fill the model spinner; a
 * name that is no brand of the route empties it.
 */
class ClickDispatcher(
    private val route: Route,
    private val activity: ReplacementActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val name = activity.meterBrand.getItemAtPosition(position).toString()
        val meterBrand = route.meterBrands.getByName(name)
        if (meterBrand != null) {
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(
                activity,
                activity.meterModel,
                route.meterModels.getMeterModelsIdAndNamesByBrandId(meterBrand.id),
                true
            )
        } else {
            ReplaceMeterActivity.setSpinnerWithUnclickableOptionsAdapter(activity, activity.meterModel, emptyList(), true)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
