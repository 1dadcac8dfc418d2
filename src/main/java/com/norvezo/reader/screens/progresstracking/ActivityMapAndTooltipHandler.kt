/*
 * Serves as a two-purpose callback for the activity's map and tooltip. Its single invoke returns
 * either a new view or Unit, so callers cast it to the function type they need.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.norvezo.reader.MeterMapFragment

// Index 0 builds the map container view for a context; any other index shows the given tooltip.
class ActivityMapAndTooltipHandler(
    private val activity: ProgressTrackingActivity,
    private val index: Int,
) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        when (index) {
            0 -> {
                val context = argument as Context
                val meterMapFragment = MeterMapFragment.newInstance(activity.meter!!, false).apply {
                    populate(activity.meter!!)
                }
                val fragmentContainerView = FrameLayout(context).apply {
                    // A freshly generated id lets the transaction below target this container.
                    // Replace puts the map fragment into it, and commit schedules the change
                    // rather than running it immediately.
                    id = View.generateViewId()
                }
                activity.supportFragmentManager.beginTransaction().apply {
                    replace(fragmentContainerView.id, meterMapFragment)
                    commit()
                }
                return fragmentContainerView
            }
            else -> {
                activity.viewModel.tooltipToShow = argument as ProgressTrackingActivity.TooltipType
                return Unit
            }
        }
    }
}
