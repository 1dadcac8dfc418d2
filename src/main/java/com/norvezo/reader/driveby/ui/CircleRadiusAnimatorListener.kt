/*
 * Sets a map circle layer's radius from a running ValueAnimator on every animation frame.
 */
package com.norvezo.reader.driveby.ui

import android.animation.ValueAnimator
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.PropertyFactory

class CircleRadiusAnimatorListener(
    private val layer: CircleLayer
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        layer.setProperties(
            PropertyFactory.circleRadius(animator.animatedValue as Float)
        )
    }
}
