/*
 * Grows a circle layer's radius and fades its opacity in step with the animator's 0–1 value, using
 * the bounds in a RadialSpec. It ignores frames from animators that belong to a stale generation.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.norvezo.reader.bravarix.viewmodel.mapscreen.TorteTixAnimator.RadialSpec
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.PropertyFactory.circleOpacity
import org.maplibre.android.style.layers.PropertyFactory.circleRadius

internal class RadialCircleListener(
    private val generation: Long,
    private val radiusSpec: RadialSpec,
    private val owner: TorteTixAnimator,
    private val layerProvider: () -> CircleLayer?,
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Ignore updates from animators created for an earlier generation.
        if (generation != owner.generation) return
        val t = animation.animatedValue as Float
        // Linear interpolation between the bounds, so a min of 10, a max of 34 and t of 0.5 give a
        // radius of 22.
        val radius = radiusSpec.minRadius + (radiusSpec.maxRadius - radiusSpec.minRadius) * t
        // Opacity reaches zero as the radius reaches its maximum, so a maxOpacity of 0.55 gives
        // 0.55 at t=0 and 0.275 at t=0.5.
        val opacity = radiusSpec.maxOpacity * (1f - t)
        val layer = layerProvider.invoke() ?: return
        layer.setProperties(
            circleRadius(radius),
            circleOpacity(opacity),
        )
    }
}
