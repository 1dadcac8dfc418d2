/*
 * A function object whose behaviour is chosen by type. Type 0 builds a FrameLayout and places a
 * new MeterMapFragment for the activity's meter in it. Any other type stores the argument as the
 * tooltip to show and returns Unit.
 */
package com.norvezo.reader.screens.progresstracking

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.norvezo.reader.MeterMapFragment

class ProgressTrackingLambda(val activity: ProgressTrackingActivity, val type: Int) :
        (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val mapFragment = MeterMapFragment.newInstance(activity.meter!!, false)
                mapFragment.populate(activity.meter!!)

                // The argument must be a Context. The generated id gives the fragment transaction
                // a container to replace into.
                FrameLayout(value as Context).also { frameLayout ->
                    frameLayout.id = View.generateViewId()
                    
                    activity.supportFragmentManager.beginTransaction().replace(frameLayout.id, mapFragment).commit()
                }
            }

            else -> {
                // For non-zero types, an argument that is not a TooltipType throws
                // ClassCastException.
                value as ProgressTrackingActivity.TooltipType
                activity.viewModel.tooltipToShow = value
                Unit
            }
        }
    }
}
