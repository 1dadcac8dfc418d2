/*
 * Animates a view's height. Each frame sets the shared layout params' height to startHeight plus
 * the interpolated share of heightDelta, then asks the view to lay out again. On the final frame
 * it refreshes the title style and icon, then runs the optional callback.
 */
package com.norvezo.reader.ui.views

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the height of an [ExpandableView] from startHeight by heightDelta
 */
internal class ExpandCollapseAnimation(val layoutParams: ViewGroup.LayoutParams,
                                       val startHeight: Int,
                                       val heightDelta: Int,
                                       val expandableView: ExpandableView,
                                       val onComplete: (() -> Unit)?) : Animation() {

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Truncates toward zero: startHeight 100, heightDelta -60 at time 0.5 gives step -30 and
        // height 70.
        val step = (heightDelta  * interpolatedTime).toInt()
        val at = startHeight + step
        layoutParams.height = at
        expandableView.requestLayout()

        // animation finished
        if (interpolatedTime == 1f) {
            expandableView.updateTitleStyleAndIcon()
            onComplete?.invoke()
        }
    }
}
