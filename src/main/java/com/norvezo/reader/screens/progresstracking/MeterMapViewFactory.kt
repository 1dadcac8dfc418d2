/*
 * Callback with one argument, picked by caseIndex. Case 0 receives a Context and returns a new
 * FrameLayout in which a fresh MeterMapFragment for the fragment's meter is placed through the
 * child fragment manager. Any other index receives a tooltip type, stores it in the view model and
 * returns Unit.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.norvezo.reader.MeterMapFragment

/**
 * 0: builds the container view hosting the meter map fragment, else: stores the tooltip to show.
 */
class MeterMapViewFactory(val fragment: ProgressTrackingFragment, val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (caseIndex) {
            0 -> {
                fragment.run {
                    val context = value as Context
                    // Each call creates and populates a new map fragment and replaces the one
                    // stored in mapFragment.
                    mapFragment = MeterMapFragment.newInstance(meter!!, false)
                    mapFragment!!.populate(meter!!)
                    val fragmentContainer = FrameLayout(context).apply {
                        // The generated id is both assigned to the container and stored in
                        // containerId, and the transaction below targets that same id.
                        id = View.generateViewId().also { containerId = it }
                    }
                    childFragmentManager.beginTransaction()
                        .replace(fragmentContainer.id, mapFragment!!)
                        .commit()

                    fragmentContainer
                }
            }

            else -> {
                fragment.run {
                    val tooltipType = value as ProgressTrackingActivity.TooltipType
                    viewModel.tooltipToShow = tooltipType
                }
            }
        }

    }
}
