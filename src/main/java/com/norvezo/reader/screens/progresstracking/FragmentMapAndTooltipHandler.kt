/*
 * Acts as the fragment's map and tooltip callback. It also records the created map fragment and
 * the container id on the fragment, so other fragment code can reach them after the view is built.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.norvezo.reader.MeterMapFragment

// Index 0 builds the map container view for a context; any other index shows the given tooltip.
class FragmentMapAndTooltipHandler(
    private val fragment: ProgressTrackingFragment,
    private val index: Int,
) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        when (index) {
            0 -> {
                val context = argument as Context
                fragment.meterMapFragment = MeterMapFragment.newInstance(fragment.meter!!, false).apply {
                    populate(fragment.meter!!)
                }
                val fragmentContainerView = FrameLayout(context).apply { id = View.generateViewId().also { fragment.containerId = it } }
                // The child fragment manager nests the map inside this fragment. The commit is
                // scheduled, not immediate, and the !! reads the field assigned just above.
                fragment.childFragmentManager.beginTransaction().apply {
                    replace(fragmentContainerView.id, fragment.meterMapFragment!!)
                    commit()
                }
                return fragmentContainerView
            }
            else -> {
                fragment.viewModel.tooltipToShow = argument as ProgressTrackingActivity.TooltipType
                return Unit
            }
        }
    }
}
