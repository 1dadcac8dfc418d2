/*
 * Maps a 0–1 animator value to a symbol layer's icon opacity that rises quickly and then fades
 * slowly, and drops frames once the owning animator's generation has moved on.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import org.maplibre.android.style.layers.PropertyFactory.iconOpacity
import org.maplibre.android.style.layers.SymbolLayer

internal class IconOpacityListener(
    private val generation: Long,
    private val owner: TorteTixAnimator,
    private val peakOpacity: Float,
    private val layerProvider: () -> SymbolLayer?,
) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Ignore updates from animators created for an earlier generation.
        if (generation != owner.generation) return
        val rawT = animation.animatedValue as Float
        val attack = 0.28f
        // Triangle envelope that peaks at 0.28, so 0.14 gives 0.5, 0.28 gives 1, 0.64 gives 0.5
        // and 1.0 gives 0.
        val normalized = if (rawT < attack) rawT / attack else (1f - rawT) / (1f - attack)
        val opacity = (peakOpacity * normalized).coerceIn(0f, 1f)
        // A layer missing from the style skips this frame without error.
        val layer = layerProvider.invoke() ?: return
        layer.setProperties(iconOpacity(opacity))
    }
}
